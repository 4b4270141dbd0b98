// Stand-in for androidx.camera (a camera device is not rebuilt): the preview use case. No frames are produced.
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Where a preview would draw its frames. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
