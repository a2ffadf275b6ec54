// Stand-in for Matisse's ImageEngine: how the picker would load thumbnails (the system picker that
// the Matisse replacement opens loads its own).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
