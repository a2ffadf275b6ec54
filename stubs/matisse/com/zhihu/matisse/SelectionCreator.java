// Part of the Matisse replacement: the pick's settings. forResult starts the system picker
// (ACTION_GET_CONTENT for the chosen types, several at once when maxSelectable > 1). The settings
// of Matisse's own screen (counting, preview, capture, theme, thumbnails) are kept but have no
// effect on the system picker.
package com.zhihu.matisse;

import android.content.Intent;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    boolean countable;
    boolean showSingleMediaType;
    boolean capture;
    int orientation;
    float thumbnailScale;
    boolean showPreview;
    CaptureStrategy captureStrategy;
    int themeId;
    ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }
    public SelectionCreator showSingleMediaType(boolean single) { this.showSingleMediaType = single; return this; }
    public SelectionCreator maxSelectable(int max) { Matisse.maxSelectable = max; return this; }
    public SelectionCreator capture(boolean capture) { this.capture = capture; return this; }
    public SelectionCreator restrictOrientation(int orientation) { this.orientation = orientation; return this; }
    public SelectionCreator thumbnailScale(float scale) { this.thumbnailScale = scale; return this; }
    public SelectionCreator showPreview(boolean showPreview) { this.showPreview = showPreview; return this; }
    public SelectionCreator captureStrategy(CaptureStrategy strategy) { this.captureStrategy = strategy; return this; }
    public SelectionCreator theme(int themeId) { this.themeId = themeId; return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { this.imageEngine = engine; return this; }

    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        boolean allImages = true;
        int i = 0;
        for (MimeType m : mimeTypes) {
            types[i++] = m.mimeType;
            allImages &= m.mimeType.startsWith("image/");
        }
        // The system picker sets no upper limit on a multiple pick, so the user may pick more than
        // maxSelectable; Matisse.obtainPathResult then drops the extra picks. Matisse's own screen
        // stops the user at the limit instead.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(allImages ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Matisse.maxSelectable > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
