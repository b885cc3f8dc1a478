// Stand-in for RongCloud IMKit (not served on Maven Central): the "+" panel's image entry; picking a image is not
// offered by the stand-in, so a click does nothing.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public class ImagePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) { return null; }

    @Override
    public String obtainTitle(Context context) { return "Image"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
