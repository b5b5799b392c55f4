package cn.quavedex.posmini.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.zxing.view.ViewfinderView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * The scanner: the camera preview under a viewfinder, decoding each preview frame with ZXing
 * until a QR code or barcode reads. The text goes back to the caller as the "barcode" extra with
 * RESULT_OK. Started for a result with a title (and tips) by launch.
 */
@ContentView(R.layout.activity_erp_cashier)
public class ErpCashierActivity extends NewBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Matched in onRequestPermissionsResult to tell the camera request apart.
     */
    private static final int REQUEST_CAMERA = 1;

    @BindView(R.id.iv_manage)
    public ImageView camera_change;
    @BindView(R.id.iv_return)
    public ImageView iv_return;
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceView;
    @BindView(R.id.viewfinder_view)
    public ViewfinderView viewfinderView;

    /**
     * A single reader serves every frame. It is reset after each attempt.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private Camera mCamera;
    /**
     * Starts on the back camera. camera_change flips between back and front.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * The preview can only attach to an existing surface. openCamera waits for this flag as well
     * as for the permission.
     */
    private boolean mSurfaceReady;
    /**
     * Set on the first successful decode, so frames already queued cannot deliver a second result
     * or call finish again.
     */
    private boolean mDecoded;

    public static void launch(Activity activity, int requestCode, String title) {
        launch(activity, requestCode, title, null);
    }

    public static void launch(Activity activity, int requestCode, String title, String tips) {
        Intent intent = new Intent(activity, ErpCashierActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tips", tips);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        iv_return.setOnClickListener(v -> finish());
        // Switches between the back and the front camera.
        camera_change.setOnClickListener(v -> {
            mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            // Close must come before open: openCamera returns early while mCamera is still set.
            closeCamera();
            openCamera();
        });
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the permission a non-cancelable dialog is shown and the camera stays closed.
        // Once the permission is granted, a later onResume or surfaceCreated opens the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            SimpleDialog.newBuilder(this)
                    .setText(R.id.message, "扫码需要使用相机，请允许使用相机")
                    .setText(R.id.bt_cancel, "取消", new PermissionDialogClickListener(this))
                    .setText(R.id.bt_sure, "允许", new PermissionDialogClickListener(this))
                    .cancelable(false)
                    .show();
            return;
        }
        openCamera();
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    /**
     * The camera permission dialog: "允许" asks the system for the permission, "取消" closes the
     * scanner.
     */
    public void onPermissionDialogClick(Dialog dialog, View which) {
        dialog.dismiss();
        if (which.getId() == R.id.bt_sure) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted. It is treated like a denial.
        if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            toast("没有相机权限，无法扫码");
            finish();
        }
    }

    private void openCamera() {
        // Does nothing if the camera is already open, or if the surface does not exist yet.
        // surfaceCreated calls this again once it does.
        if (mCamera != null || !mSurfaceReady) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            // Rotates only the on-screen preview. The frames handed to onPreviewFrame keep the
            // sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(surfaceView.getHolder());
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            LogUtil.logE(TAG, "open camera: " + e);
            // Any failure, such as the camera being busy or missing, releases whatever was
            // half-opened, so the next attempt starts from a null mCamera.
            closeCamera();
            toast("无法打开相机");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping so no frame arrives for a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDecoded || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The crop is the whole frame. Only the luminance plane is read, which is the first
            // width × height bytes of the default NV21 frame. For example, 1280 × 720 gives
            // 921,600 bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            // Throws when nothing readable is found. The catch then lets the next frame try.
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            mDecoded = true;
            Intent intent = new Intent();
            intent.putExtra("barcode", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            // Nothing readable in this frame; the next one is tried.
        } finally {
            // Runs after every attempt, hit or miss, so state kept by decodeWithState does not
            // carry into the next frame.
            mReader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceCreated and onResume can come in either order. Whichever comes last, with the
        // permission granted, opens the camera.
        mSurfaceReady = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview display is gone, so the camera is released. It reopens when a new surface is
        // created.
        mSurfaceReady = false;
        closeCamera();
    }
}
