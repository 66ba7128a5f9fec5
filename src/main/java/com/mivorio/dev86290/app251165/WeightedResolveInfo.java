/*
 * Pairs a share target with a weight, so targets can be sorted with the heaviest first. Ordering,
 * equality and hashing all use only the weight's bit pattern, so two targets with equal weights
 * are equal.
 */
package com.mivorio.dev86290.app251165;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class WeightedResolveInfo implements Comparable {
    public final ResolveInfo resolveInfo;
    final ShareIntentFactory shareIntentFactoryRef;
    public float weight;

    public WeightedResolveInfo(ShareIntentFactory shareIntentFactory, ResolveInfo info) {
        this.shareIntentFactoryRef = shareIntentFactory;
        this.resolveInfo = info;
    }

    @Override
    public final int compareTo(Object obj) {
        // Subtracts this weight's bits from the other's, giving descending order for non-negative
        // weights. Example: this 1.0 against other 2.0 returns a positive value, so this sorts
        // after.
        return Float.floatToIntBits(((WeightedResolveInfo) obj).weight) - Float.floatToIntBits(this.weight);
    }

    @Override
    public final boolean equals(Object obj) {
        // The resolve info is ignored: same class and same weight bits are enough for equality.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(((WeightedResolveInfo) obj).weight)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the weight, so it agrees with equals.
        return Float.floatToIntBits(this.weight) + 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("resolveInfo:").append(this.resolveInfo.toString());
        // BigDecimal shows the exact binary value of the float, so 0.1f prints with many digits.
        sb.append("; weight:").append(new BigDecimal(this.weight));
        sb.append("]");
        return sb.toString();
    }
}
