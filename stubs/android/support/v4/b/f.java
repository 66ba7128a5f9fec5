// Stand-in for the app's shrunk copy of the support library's LruCache; hands on to the served
// android.support.v4.util.LruCache.
package android.support.v4.b;

import android.support.v4.util.LruCache;

public class f {
    private final LruCache<Object, Object> cache;

    public f(int maxSize) {
        cache = new LruCache<Object, Object>(maxSize) {
            @Override
            protected int sizeOf(Object key, Object value) {
                return b(value);
            }
        };
    }

    /** get */
    public final Object a(Object key) {
        return cache.get(key);
    }

    /** put */
    public final Object a(Object key, Object value) {
        return cache.put(key, value);
    }

    /** The size of one value, in the unit of maxSize. */
    protected int b(Object value) {
        return 1;
    }
}
