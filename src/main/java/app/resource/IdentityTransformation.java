/*
 * A Transformation that leaves each resource unchanged and is shared through the IDENTITY
 * constant.
 */
package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import resource.cache.Resource;

import app.load.Transformation;

public final class IdentityTransformation implements Transformation {

    public static final Transformation IDENTITY = new IdentityTransformation();

    /**
     * Writes nothing to the digest, so this transformation leaves the disk cache key unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Returns the same resource, whatever width and height are requested.
        return resource;
    }

    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) IDENTITY;
    }
}
