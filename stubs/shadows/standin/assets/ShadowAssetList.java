/*
 * Stands for a device's listing of the app's assets (android.content.res.AssetManager.list): a
 * device answers with a folder's direct children, where Robolectric answers with every file path
 * below it ("lghawm/heschl/..." for ""). Each entry keeps its first path part, once.
 */
package standin.assets;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(AssetManager.class)
public class ShadowAssetList extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        Set<String> children = new LinkedHashSet<>();
        for (String entry : ShadowArscAssetManager14.nativeList(ptr, path)) {
            children.add(entry.split("/")[0]);
        }
        return children.toArray(new String[0]);
    }
}
