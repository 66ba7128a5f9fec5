package com.mivorio.dev86290.app251165;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
    String channelImage;
    String content;
    String description;
    String encoded;
    String fetchedDate;
    String guid;
    boolean hasDate;
    boolean hasPubDate;
    boolean hasXmlBase;
    boolean keepFlag = false;
    String link;
    ContentResolver resolver;
    long rssFeedOid;
    String title;

    String updated;
    private String xmlBase;
    String feedXmlBase;
    String pubDate;
    String mediaLink;
    String thumb;

    FeedEntry(ContentResolver cr, long feedOid, boolean hasDate, boolean isPopular) {
        this.hasDate = hasDate;
        this.resolver = cr;
        this.rssFeedOid = feedOid;
        this.keepFlag = isPopular;
        this.fetchedDate = DateUtils.currentDate();
        reset();
        this.feedXmlBase = "";
        this.channelImage = "";
    }

    public final void reset() {
        this.title = "";
        this.guid = "";
        this.link = "";
        this.mediaLink = "";
        this.thumb = "";
        this.description = "";
        this.content = "";
        this.pubDate = this.fetchedDate;
        this.updated = "";
        this.encoded = "";
        this.xmlBase = "";
        this.hasXmlBase = true;
        this.hasPubDate = false;
    }

    public final void putValue(String prop, String value) {
        if (prop == "title") {
            this.title = value;
        } else if (prop == "guid") {
            this.guid = value;
        } else if (prop == "link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (this.xmlBase.equals("") || value.indexOf("http://") != -1 || value.indexOf("https://") != -1) {
                    this.link = value;
                } else {
                    this.link = this.xmlBase + "/" + value;
                }
            }
            this.link = this.link.replaceAll("\u0000", "");
            this.link = this.link.trim();
        } else if (prop == "media_link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (this.xmlBase.equals("") || value.indexOf("http://") != -1 || value.indexOf("https://") != -1) {
                    this.mediaLink = value;
                } else {
                    this.mediaLink = this.xmlBase + "/" + value;
                }
            }
            this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
        } else if (prop == "description") {
            if (!this.description.equals("")) {
                this.description += " ";
            }
            this.description += value;
        } else if (prop == "content") {
            if (!this.content.equals("")) {
                this.content += " ";
            }
            this.content += value;
        } else if (prop == "pubdate") {
            this.hasPubDate = true;
            this.pubDate = DateUtils.normalizeDate(value);
        } else if (prop == "updated") {
            this.hasPubDate = true;
            this.updated = DateUtils.normalizeDate(value);
        } else if (prop == "thumb") {
            this.thumb = value;
        } else if (prop == "encoded") {
            this.encoded = value;
        } else if (prop == "xmlbase") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            if (this.xmlBase.equals("")) {
                if (this.feedXmlBase.equals("")) {
                    this.xmlBase = value;
                } else {
                    this.xmlBase = this.feedXmlBase + "/" + value;
                }
            } else {
                this.xmlBase += "/" + value;
            }
        } else if (prop == "feed_xmlbase") {
            int dotIndex = value.lastIndexOf("/");
            if (!(dotIndex == -1 || value.startsWith("//", dotIndex - 1) || value.indexOf(".", dotIndex) == -1)) {
                value = value.substring(0, dotIndex);
            }
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            this.feedXmlBase = value;
        } else {
            if (prop == "channel_image") {
                this.channelImage = value;
            }
        }
    }

    final boolean extractThumbnail(String htmlContent) {
        if (this.thumb != null && !this.thumb.equals("")) {
            return false;
        }
        Document doc = Jsoup.parse(htmlContent);
        if (doc == null) {
            doc = Jsoup.parseBodyFragment(htmlContent);
        }
        if (doc != null) {
            Element element = doc.select("img").first();
            if (element != null) {
                this.thumb = element.attr("src");
            }
        }
        if (this.thumb == null || this.thumb.equals("")) {
            return false;
        }
        return true;
    }
}
