/*
 * Builds preconfigured PictureSelector camera and gallery requests for images or video. Each
 * request is wired to a Luban-based compression engine, and camera requests also get a CameraX
 * launcher that previews with Glide. Callers get back a selection model that they finish
 * configuring and start themselves. The nested engines run only when the library invokes them
 * after a capture or selection. Compression results come back through
 * OnKeyValueResultCallbackListener as a source path paired with an output path.
 */
package com.example.innovation.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureSelectorUtils {

    /**
     * Compresses the Uris the selector hands over using Luban. ignoreBy(1) sets Luban's skip
     * threshold to 1 KB, so only files smaller than that pass through untouched. Results are
     * reported per source through call; when call is null they are dropped.
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(1).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the original extension, dot included, and falls back to .jpg when the
                    // path has no dot. For example, a path ending in photo.png gets a
                    // CMP_-prefixed generated name ending in .png.
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Local image paths are accepted for compression at once. Any other path is
                    // accepted unless it is a GIF, so remote GIFs and GIF paths that fail the
                    // first test are left as they are.
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                        return true;
                    }
                    return !PictureMimeType.isUrlHasGif(path);
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        // A null output path tells the caller that compression failed for this
                        // source.
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }

    /**
     * Copies srcPath into the app sandbox through SandboxTransformUtils and reports the new path
     * against the original one. The copy runs on the calling thread before the callback fires.
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    public static class MeOnCameraInterceptListener implements OnCameraInterceptListener {

        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            // Configures CameraX anew on each launch: auto rotation, the mode the selector asked
            // for, 25 frames per second, and a video bit rate of 3 * 1024 * 1024 = 3,145,728 bits
            // per second, with the recording time shown.
            SimpleCameraX camera = SimpleCameraX.of();
            camera.isAutoRotation(true);
            camera.setCameraMode(cameraMode);
            camera.setVideoFrameRate(25);
            camera.setVideoBitRate(3 * 1024 * 1024);
            camera.isDisplayRecordChangeTime(true);
            camera.setImageEngine(new CameraImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Glide loads the captured file into the CameraX preview view.
                    Glide.with(context).load(url).into(imageView);
                }
            });
            // requireActivity throws IllegalStateException if the fragment is not attached.
            // requestCode is passed through so the result returns to the selector.
            camera.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 选择相机
     */
    public static PictureSelectionCameraModel openCamera(Context context) {
        // Image capture goes through MeOnCameraInterceptListener instead of the system camera, and
        // the result is compressed by ImageFileCompressEngine.
        return PictureSelector.create(context).
                openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())// 设置压缩引擎
                .setCameraInterceptListener(new MeOnCameraInterceptListener());
    }

    public static PictureSelectionCameraModel openCameraForVideo(Context context) {
        // Same setup as openCamera but for video. The compression engine is still attached, and
        // its filter decides per path whether Luban touches the file.
        return PictureSelector.create(context).openCamera(SelectMimeType.ofVideo())
                .setCompressEngine(new ImageFileCompressEngine())// 设置压缩引擎
                .setCameraInterceptListener(new MeOnCameraInterceptListener());
    }

    /**
     * 选择相册
     */
    public static PictureSelectionModel openAlbum(Context context) {
        // Image gallery with the default PictureSelectorStyle, GlideEngine thumbnails and no
        // camera tile in the grid, so capture has to go through openCamera.
        return PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setCompressEngine(new ImageFileCompressEngine())// 设置压缩引擎
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false);
    }

    public static PictureSelectionModel openAlbumForVideo(Context context) {
        // Video counterpart of openAlbum, with the same style, compression engine and image
        // engine, and no camera tile.
        return PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setCompressEngine(new ImageFileCompressEngine())// 设置压缩引擎
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false);
    }
}
