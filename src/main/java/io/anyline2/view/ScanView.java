/*
 * Hosts the camera preview and stacks scan overlays on top of it: a flash button, a watermark, a
 * white blank view for blink effects, and either an animated feedback view or a web view that
 * draws results. The constructor opens the camera on a background thread and waits for it to
 * finish. Any of the init overloads then builds a ScanViewConfig and a plugin, and after the
 * camera future completes, showFeedback picks the overlay style. Plugin callbacks arrive through
 * uiChangeListener and are posted to the UI thread, where they redraw cutouts, the watermark and
 * result outlines. start and stop drive the plugin and the brightness helper, and detaching from
 * the window stops and disposes the plugin.
 */
package io.anyline2.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import at.bravalia.anyline.core.Contour;
import at.bravalia.anyline.core.Square;
import at.bravalia.anyline.core.Vector_Contour;
import at.bravalia.anyline.core.Vector_SevenSegmentContour;

import com.fullstory.FS;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.anyline.camera.CameraSize;
import io.anyline.modules.LicenseExpirationHelper;
import io.anyline.opencv.core.Point;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.reporter.ReportingService;
import io.anyline.util.AssetUtil;
import io.anyline2.Event;
import io.anyline2.camera.CameraView;
import io.anyline2.core.LicenseCheck;
import io.anyline2.core.ScanController;
import io.anyline2.core.TrainerUtil;
import io.anyline2.di.reporting.NetworkInterfaceProvider;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.reporting.NetworkImplementation;
import io.anyline2.viewplugin.ScanFeedbackConfig;
import io.anyline2.viewplugin.ScanViewPlugin;
import io.anyline2.viewplugin.ViewPluginBase;
import io.anyline2.viewplugin.ViewPluginComposite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ScanView is the base view to do scanning with. It has a CameraView to show the camera preview, and it hosts a
 * {@link ViewPluginBase}.
 */
public class ScanView extends ViewGroup {
  public final static int DEFAULT_ID = 0;

  /**
   * Guards viewPlugin.start() so that start() and the license popup callback never start the
   * plugin at the same time.
   */
  protected final Object lock = new Object();
  /**
   * Set one second after the last animated-feedback result; restartListener consumes it to bring
   * back the idle ripple highlight.
   */
  private boolean restartPending;
  /**
   * White overlay that stays invisible except for the 30 ms flash shown by blinkBlankView.
   */
  private final View blankView;
  private final AttributeSet attributeSet;

  // barcode related
  private boolean nativeBarcodeDetection = false;
  /**
   * Set only together with nativeBarcodeDetection in init(JSONObject); subscribePlugin passes it
   * to the native barcode provider.
   */
  private List<BarcodeFormat> nativeBarcodeFormats = null;


  /**
   * Used for every feedback style except AnimatedRect; stays null until initWebView runs.
   */
  private AnylineWebView webView;

  /**
   * Used only for the AnimatedRect feedback style; created by startAnimatedFeedback.
   */
  private AnylineFeedbackView feedbackView;
  private CameraView cameraView;
  private FlashView flashView;

  private BrightnessHelper brightnessHelper;

  private ScanViewConfig scanViewConfig;

  /**
   * Completes when the camera open task returns; start() checks isDone and init(JSONObject) waits
   * for it before calling showFeedback.
   */
  private ListenableFuture<?> initFuture;

  private ViewPluginBase viewPlugin;

  private FeedbackAnimator feedbackAnimator;
  private AnimatedOutlineCutout feedbackCutout;
  private ValueAnimator pulseAnimator;

  private RippleCutout cutoutHighlight;

  /**
   * Loops feedbackAnimator's animator set: each time it ends, it waits 100 ms and then starts the
   * same animator again with no start delay.
   */
  final Animator.AnimatorListener cutoutAnimationListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationEnd(Animator animator) {
      //Restart animation after 100ms delay
      postDelayed(() -> {
        animator.setStartDelay(0);
        animator.start(); //Restart the same animator
      },100);
    }
    @Override public void onAnimationStart(Animator animator) { }
    @Override public void onAnimationCancel(Animator animator) { }
    @Override public void onAnimationRepeat(Animator animator) { }
  };
  /**
   * Optional listener; updateCutoutViews calls it with each plugin and its visible cutout rect,
   * and only when at least one plugin has a cutout.
   */
  public Event<List<Pair<ScanViewPlugin, Rect>>> onCutoutChanged = null;

  /**
   * Reset to null whenever a new plugin is installed by setScanViewPlugin.
   */
  public io.anyline.opencv.core.Rect cropRect = null;

  /**
   * Lets the license expiration popup appear at most once per view; later start() calls skip
   * straight to starting the plugin.
   */
  private boolean licensePending = true;

  /**
   * Passed to single ScanViewPlugin instances in init(JSONObject); it stays null unless
   * init(AssetContext, int) ran first.
   */
  private AssetContext assetContext = null;

  public ScanView(Context context) {
    this(context, null);
  }

  public ScanView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  /**
   * The blank view is added before any other child, so later overlays draw above it.
   */
  public ScanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    attributeSet = attrs;
    blankView = new View(getContext());
    blankView.setVisibility(INVISIBLE);
    blankView.setBackgroundColor(Color.WHITE);
    getContainerView().addView(blankView);

    // Layout editors get only the blank view; cameraView stays null, which is why onLayout and
    // onMeasure check it for null.
    if (isInEditMode()) return;

    cameraView = new CameraView(context, attrs, defStyleAttr);
    getContainerView().addView(cameraView);

    setupCameraController(context);
    setupBrightnessHelper();

    ListeningExecutorService threadPool = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());


    // The calling thread blocks here until openCameraInBackground returns, and any failure is
    // rethrown as a RuntimeException, so construction fails if opening the camera throws.
    initFuture = threadPool.submit(this::openCamera);
    try { initFuture.get(); }
    catch (InterruptedException | ExecutionException e) { throw new RuntimeException(e); }
  }

  /**
   * Registers a callback on the camera controller that reports camera features when the reporting
   * service asks for them, and hands the controller to the flash view if one already exists.
   */
  protected void setupCameraController(Context context) {


    cameraView.cameraController.setCameraControllerListener(() -> {
      if (ReportingService.getInstance(context).isCameraFeatureReportingRequired()) {
        ReportingService reportingService = ReportingService.getInstance(context);
        if (reportingService != null) {
          reportingService.reportCameraFeatures(cameraView.cameraController.getCameraFeatures());
        }
      }

      if (flashView != null) {
        flashView.setCameraController(cameraView.cameraController);
      }
    });
  }

  protected void setupBrightnessHelper() {
    // Maps brightness feedback to the flash: TOO_DARK turns it on and TOO_BRIGHT turns it off,
    // only if it is in auto mode. Other feedback values, and a missing flash view, are ignored.
    this.brightnessHelper = new BrightnessHelper(brightnessFeedback -> {
      if (flashView == null) return;

      switch (brightnessFeedback) {
        case TOO_DARK:
          flashView.setFlashOnIfAuto(true);
          break;
        case TOO_BRIGHT:
          flashView.setFlashOnIfAuto(false);
          break;
      }
    });
  }

  /**
   * Returns the first WatermarkView child or null; updateWatermark keeps at most one such child.
   */
  private WatermarkView getWaterMarkView() {
    ViewGroup containerView = getContainerView();

    for (int i = 0; i < containerView.getChildCount(); i++) {
      if (containerView.getChildAt(i) instanceof WatermarkView) {
        return (WatermarkView) containerView.getChildAt(i);
      }
    }
    return null;
  }

  private void blinkBlankView() {
    blankView.setVisibility(VISIBLE);
    blankView.postDelayed(() -> blankView.setVisibility(INVISIBLE), 30);
  }

  /**
   * Runs on the constructor's thread pool; its boolean result becomes initFuture's value.
   */
  private boolean openCamera() {
    return getCameraView().openCameraInBackground();
  }

  /**
   * Starts the visual feedback once the camera controller exists.
   */
  private void showFeedback() {
    // Posted so it runs on the UI thread after pending layout. It returns if no camera controller
    // exists. The first active plugin's style decides the overlay: AnimatedRect uses the native
    // feedback view, and every other style uses the web view.
    post(() -> {
      if (getCameraView().cameraController == null) return;

      // FEEDBACK
      if (viewPlugin.getFirstActiveScanViewPlugin().scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.AnimatedRect) {
        startAnimatedFeedback();
      } else {
        initWebView(getContext());
      }
    });
  }

  /**
   * Draws the given points as a document shape on the web view.
   *
   * @param points The points to be drawn.
   */
  public void drawShape(List<PointF> points) {
    // Does nothing when AnimatedRect feedback is in use, because no web view exists then.
    if (webView != null) {
      webView.drawDocument(points, viewPlugin.id());
    }
  }

  public BrightnessHelper.BrightnessFeedback getBrightnessFeedBack() {
    return brightnessHelper.getBrightnessFeedback();
  }

  public CameraView getCameraView() {
    return cameraView;
  }

  public FlashView getFlashView() {
    return flashView;
  }

  public ViewPluginBase getScanViewPlugin() {
    return viewPlugin;
  }

  /**
   * A non-positive timeout falls back to 5 seconds, so 0 gives 5 and 10 stays 10. The worker
   * serializes the asset context, fetches the project config and parses its "viewConfig" string;
   * init(JSONObject) then runs on the calling thread. A JSON error reaches the caller as the
   * ExecutionException's cause.
   */
  public void init(AssetContext assetContext, int downloadTimeoutSeconds) throws InterruptedException, TimeoutException, ExecutionException {
    this.assetContext = assetContext;
    int timeout = downloadTimeoutSeconds > 0 ? downloadTimeoutSeconds : 5;

    Callable<JSONObject> getConfigCallable = () -> {
      NetworkImplementation networkInterface = NetworkInterfaceProvider.INSTANCE.provideNetworkInterface();
      JSONObject contextJson = assetContext.toJSONObject();
      String contextJsonString = JSONObjectInstrumentation.toString(contextJson);

      String projectConfig = TrainerUtil.getProjectConfig(TrainerUtil.parseContext(contextJsonString), networkInterface);

      JSONObject configJson = new JSONObject(projectConfig);
      String viewConfig = configJson.optString("viewConfig");
      return new JSONObject(viewConfig);
    };

    ExecutorService executorService = Executors.newSingleThreadExecutor();
    Future<JSONObject> future = executorService.submit(getConfigCallable);
    try {
      init(future.get(timeout, TimeUnit.SECONDS));
    } catch (InterruptedException | ExecutionException e) {
      throw e;
    } catch (TimeoutException e) {
      // On timeout the fetch thread is interrupted before the exception is rethrown; the finally
      // block shuts the executor down on every path.
      future.cancel(true);
      throw e;
    } finally {
      executorService.shutdown();
    }
  }

  public boolean isNativeBarcodeDetectionEnabled() {
    return nativeBarcodeDetection;
  }

  /**
   * Tears the plugin down in the same order as setScanViewPlugin: unsubscribe from both frame
   * sources, then stop, then dispose. The field itself is not cleared. The feedback animations,
   * the looping one without its restart listener, and the brightness helper stop with it.
   */
  @Override
  protected void onDetachedFromWindow() {
    if (viewPlugin != null) {
      viewPlugin.unsubscribeFromImageProvider(getCameraView());
      viewPlugin.unsubscribeFromNativeBarcodeProvider(getCameraView());
      viewPlugin.stop();
      viewPlugin.dispose();
    }
    if (pulseAnimator != null) pulseAnimator.cancel();
    if (feedbackAnimator != null) {
      feedbackAnimator.getAnimatorSet().removeListener(cutoutAnimationListener);
      feedbackAnimator.reset();
    }
    if (brightnessHelper != null) brightnessHelper.stop();

    super.onDetachedFromWindow();
  }

  /**
   * Only the camera, flash and watermark views are laid out here, each filling the whole view; the
   * feedback view is laid out by hand in startAnimatedFeedback.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (cameraView != null) cameraView.layout(0, 0, r - l, b - t);
    if (flashView != null) flashView.layout(0, 0, r - l, b - t);
    View wmView = getWaterMarkView();
    if (wmView != null) wmView.layout(0, 0, r - l, b - t);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Each overlay gets the parent's measure specs unchanged, so all of them are sized like this
    // view.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (cameraView != null) cameraView.measure(widthMeasureSpec, heightMeasureSpec);
    if (flashView != null) flashView.measure(widthMeasureSpec, heightMeasureSpec);
    View wmView = getWaterMarkView();
    if (wmView != null) wmView.measure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  /**
   * Forwards to the brightness helper, which exists only when the view was not built in edit mode.
   */
  protected void setCountsForAutoFlash(int countsForTooDark, int countsForTooDarkToBright, int countsForTooBright, int countsForTooBrightToDark) {
    brightnessHelper.setCountsForAutoFlash(countsForTooDark, countsForTooDarkToBright, countsForTooBright, countsForTooBrightToDark);
  }

  public void setCropRect(io.anyline.opencv.core.Rect cropRect) {
    this.cropRect = cropRect;
  }

  protected void setLevelsForAutoFlash(int lightLevel, int lightLevelTooDarkThreshold, int lightLevelTooBrightThreshold, int lightChangedDiffThreshold) {
    brightnessHelper.setLevelsForAutoFlash(lightLevel, lightLevelTooDarkThreshold, lightLevelTooBrightThreshold, lightChangedDiffThreshold);
  }


  /**
   * Errors from loading or parsing the asset come back wrapped in a RuntimeException; the
   * JSONObject overload instead prints and swallows them.
   */
  public void setScanConfig(String jsonAssetPath) {
    try {
      init(jsonAssetPath);
    } catch (RuntimeException e) {
      throw new RuntimeException(e);
    }
  }

  public void setScanConfig(JSONObject jsonObject) {
    try {
      init(jsonObject);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * overrides the camera config
   */
  public void setScanViewConfig(ScanViewConfig scanViewConfig) {
    this.scanViewConfig = scanViewConfig;

    CameraConfig camViewConfig = scanViewConfig.cameraConfig;

    io.anyline.camera.CameraConfig camConfig = getCameraView().getPreferredCameraConfig();
    camConfig.setPreviewSize(new CameraSize(camViewConfig.getPreferredPreviewWidth(), camViewConfig.getPreferredPreviewHeight()));
    camConfig.setHighResolutionPictureSize(new CameraSize(camViewConfig.getPreferredPictureWidth(), camViewConfig.getPreferredPictureHeight()));
    camConfig.setZoomGestureEnabled(camViewConfig.isZoomGestureEnabled());
    camConfig.setZoomRatio(camViewConfig.getZoomRatio());
    camConfig.setMaxZoomRatio(camViewConfig.getMaxZoomRatio());
    camConfig.setFocalLength(camViewConfig.getFocalLength());
    camConfig.setMaxFocalLength(camViewConfig.getMaxFocalLength());
    camConfig.setLensFacing(camViewConfig.getDefaultLensFacing());
    camConfig.setFallbackLensFacings(camViewConfig.getFallbackLensFacings());

    getCameraView().setPreferredCameraConfig(camConfig);

    if (this.scanViewConfig != null) {
      FlashConfig flashConfig = scanViewConfig.flashConfig;
      if (flashConfig.getMode() != FlashConfig.FlashMode.NONE) {
        if (flashView == null) {
          flashView = new FlashView(getContext(), flashConfig);
          flashView.setVisibility(VISIBLE);
          getContainerView().addView(flashView);
          getContainerView().bringChildToFront(flashView);
          flashView.setTranslationZ(3);
        }
        flashView.setAutoModeEnabled(flashConfig.getMode() == FlashConfig.FlashMode.AUTO);
      } else if (flashView != null) {
        getContainerView().removeView(flashView);
        flashView = null;
      }
    }
  }

  /**
   * The previous plugin is torn down before it is replaced. The new plugin's callbacks reach this
   * view through uiChangeListener. Feedback is shown here only when no overlay exists yet;
   * otherwise init(JSONObject) triggers the refresh through showFeedback.
   */
  public void setScanViewPlugin(ViewPluginBase viewPlugin) {
    this.cropRect = null;

    if (this.viewPlugin != null) {
      this.viewPlugin.unsubscribeFromImageProvider(getCameraView());
      this.viewPlugin.unsubscribeFromNativeBarcodeProvider(getCameraView());
      this.viewPlugin.stop();
      this.viewPlugin.dispose();
    }

    this.viewPlugin = viewPlugin;

    this.viewPlugin.setUIChangeListener(uiChangeListener);

    ScanViewPlugin scanViewPlugin = viewPlugin.getFirstActiveScanViewPlugin();
    if ((scanViewPlugin != null) && (scanViewPlugin.scanViewPluginConfig != null) && (webView == null) && (feedbackView == null)) {
      showFeedback();
    }
  }

  /**
   * Refreshes the overlay first: animated feedback restarts, and for the web view every child
   * plugin's cutout is recomputed once the camera future is done. Only then does it insist that a
   * plugin is set.
   */
  public void start() {


    if (feedbackView != null) {
      this.refreshFeedback();
    } else if (webView != null && viewPlugin != null && initFuture != null
      && initFuture.isDone()) {
      List<Pair<ScanViewPlugin, CutoutRect>> list = new ArrayList<>();
      for (ScanViewPlugin plugin : viewPlugin.children()) {
        list.add(new Pair<>(plugin, plugin.getCutoutRect()));
      }
      updateCutoutViews(list);
    }

    if (viewPlugin == null) throw new RuntimeException("Plugin was not initialized");

    // On the first start when the license check asks for a popup, the dialog is shown instead, and
    // the plugin and brightness helper are started by onLicensePopupClosed when it closes.
    if (LicenseCheck.getInstance().showPopup() && licensePending) {
      licensePending = false;
      LicenseExpirationHelper.showExpirationDialog(getContext(), this::onLicensePopupClosed);
    } else {
      if (brightnessHelper != null) brightnessHelper.start(getContext());
      synchronized (lock) {
        if (viewPlugin != null) {
          try {
            viewPlugin.start();
          } catch (RuntimeException e) {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }

  /**
   * Throws when no plugin was set; the brightness helper is stopped after the plugin.
   */
  public void stop() {
    if (viewPlugin == null) throw new RuntimeException("Plugin was not initialized");

    viewPlugin.stop();
    if (brightnessHelper != null) brightnessHelper.stop();
  }

  /**
   * Recalculates the cutout bounds of the given plugin and aligns the preview crop to its cutout.
   */
  public void updateCutoutView(ScanViewPlugin plugin) {
    if (getCameraView().getFrameHeight() == 0) return;
    if (plugin == null) return;

    CameraView cv = getCameraView();

    int viewWidth = cv.getWidth();
    int viewHeight = cv.getHeight();
    int imageWidth = cv.getFrameWidth();
    int imageHeight = cv.getFrameHeight();

    if (viewWidth == 0 || viewHeight == 0 || imageWidth == 0 || imageHeight == 0) {
      return;
    }

    plugin.calcCutOutAndImageCropBounds(getContext(), viewWidth, viewHeight, imageWidth, imageHeight, cv.getScale());

    CutoutRect cutoutRect = plugin.getCutoutRect();

    if (cutoutRect != null) {
      // Maps the cutout alignment to a preview crop gravity: Top gives 1, TopHalf, Center and
      // BottomHalf give 0, Bottom gives 2, and any other alignment leaves the gravity unchanged.
      switch (cutoutRect.getCutoutConfig().alignment) {
        case Top:
          cv.setPreviewCropGravity(1);
          break;
        case TopHalf:
        case Center:
        case BottomHalf:
          cv.setPreviewCropGravity(0);
          break;
        case Bottom:
          cv.setPreviewCropGravity(2);
          break;
        default:
          break;
      }
    }
  }


  /**
   * A barcode plugin with native detection enabled subscribes only to the native barcode provider
   * with the configured formats; every other plugin subscribes to camera frames.
   */
  static void subscribePlugin(ScanView view, final ScanViewPlugin plugin) {
    if (plugin.scanPlugin.getType() == ScanController.PluginType.BARCODE) {
      if (view.nativeBarcodeDetection) {
        plugin.subscribeToNativeBarcodeProvider(view.getCameraView(), view.nativeBarcodeFormats);
        return;
      }
    }

    plugin.subscribeToImageProvider(view.getCameraView());
  }

  /**
   * The start delay goes to the web view only when it is a real, non-zero number; NaN or 0 is
   * ignored, and with animated feedback there is no web view to receive it.
   */
  static void setScanDelay(ScanView view, final ScanViewPlugin pViewPlugin) {
    double scanDelay = pViewPlugin.scanViewPluginConfig.scanPluginConfig.getStartScanDelay();

    if (!Double.isNaN(scanDelay) && scanDelay != 0) {
      if (view.webView != null) {
        view.webView.setScanDelayTime(scanDelay, pViewPlugin.id());
      }
    }
  }

  static void setBrightness(ScanView view, int brightness) {
    if (view.brightnessHelper != null) view.brightnessHelper.updateBrightness(brightness);
  }

  /**
   * Animates from 0 to 2 over 2500 ms and invalidates the feedback view on every frame below 2, so
   * the final value of exactly 2 triggers no redraw. The caller sets the repeat count.
   */
  private static ValueAnimator createPulseAnimator(final AnylineFeedbackView feedbackView) {
    ValueAnimator pulseAnimator = ValueAnimator.ofFloat(0, 2);
    pulseAnimator.setDuration(2500);
    pulseAnimator.addUpdateListener(animation -> {
      if (Float.compare((float) animation.getAnimatedValue(), 2f) < 0) {
        feedbackView.invalidate();
      }
    });
    return pulseAnimator;
  }

  /**
   * Posted one second after an animated-feedback result to request the restart below.
   */
  private final Runnable requestRestart = () -> restartPending = true;

  /**
   * Restarts the cutout feedback once a restart has been requested.
   */
  private final Animator.AnimatorListener restartListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationStart(Animator animator) { }

    @Override
    public void onAnimationEnd(Animator animator) {
      if (restartPending) {
        if (feedbackAnimator != null) {
          feedbackAnimator.getAnimatorSet().setupStartValues();
        }
        refreshFeedback();
        restartPending = false;
      }
    }

    @Override
    public void onAnimationCancel(Animator animator) { }

    @Override
    public void onAnimationRepeat(Animator animator) {
      if (restartPending) {
        pulseAnimator.cancel();
      }
    }
  };

  /**
   * When the view already exists, its cutouts are rebuilt from the old highlight. Otherwise a new
   * view is created and attached later in the posted block. In both cases a fresh highlight,
   * feedback animator and endlessly repeating pulse animator replace the previous ones.
   */
  private void startAnimatedFeedback() {
    if (feedbackView != null) {
      feedbackView.clearCutouts();
      feedbackView.addCutout(cutoutHighlight);
      List<Pair<ScanViewPlugin, CutoutRect>> list = new ArrayList<>();
      for (ScanViewPlugin plugin : viewPlugin.children()) {
        list.add(new Pair<>(plugin, plugin.getCutoutRect()));
      }
      updateCutoutViews(list);
    } else {
      feedbackView = new AnylineFeedbackView(getContext(), attributeSet);
    }
    feedbackAnimator = new FeedbackAnimator(feedbackView);
    cutoutHighlight = new RippleCutout(feedbackView, feedbackAnimator, viewPlugin.getFirstActiveScanViewPlugin().scanViewPluginConfig.cutoutConfig);
    feedbackAnimator.getAnimatorSet().addListener(cutoutAnimationListener);

    pulseAnimator = createPulseAnimator(feedbackView);
    pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);

    pulseAnimator.addListener(restartListener);

    // Posted so the container already has its size. The view is sized to the container and
    // receives the camera frame size and scale used to map cutouts into view coordinates. It is
    // added as a child only if no AnylineFeedbackView is present, and the watermark is then
    // brought back to the front.
    post(() -> {
      View containerView = getContainerView();
      int imgWidth = containerView.getWidth();
      int imgHeight = containerView.getHeight();

      if (feedbackView != null) {
        feedbackView.layout(0, 0, imgWidth, imgHeight);
        feedbackView.setLayoutParams(new LayoutParams(imgWidth, imgHeight));

        feedbackView.clearCutouts();

        CameraView camView = getCameraView();
        if (camView != null) {
          feedbackView.frameWidth = camView.getFrameWidth();
          feedbackView.frameHeight = camView.getFrameHeight();
          feedbackView.scale = camView.getScale();
        }

        feedbackView.addCutout(cutoutHighlight);
        refreshFeedback();
        //Update if the cutouts have already been initialized
        List<Pair<ScanViewPlugin, CutoutRect>> list = new ArrayList<>();
        for (ScanViewPlugin plugin : viewPlugin.getActiveScanViewPlugin()) {
          list.add(new Pair<>(plugin, plugin.getCutoutRect()));
        }
        updateCutoutViews(list);

        for (int i = 0; i < getContainerView().getChildCount(); i++) {
          if (getContainerView().getChildAt(i) instanceof AnylineFeedbackView) {
            return;
          }
        }
        getContainerView().addView(feedbackView);
        View watermarkView = getWaterMarkView();
        if (watermarkView != null) {
          watermarkView.bringToFront();
        }
      }
    });
  }

  /**
   * Every overlay is added to this view itself, so subclasses can redirect them by overriding this
   * method.
   */
  public ViewGroup getContainerView() {
    return this;
  }

  /**
   * Does the same work as the non-popup branch of start(), whichever dialog button was pressed.
   */
  private void onLicensePopupClosed(DialogInterface dialog, int which) {
    if (brightnessHelper != null) brightnessHelper.start(getContext());
    synchronized (lock) {
      if (viewPlugin != null) {
        try {
          viewPlugin.start();
        } catch (RuntimeException e) {
          throw new RuntimeException(e);
        }
      }
    }
  }

  /**
   * An existing web view only gets its cutouts recomputed for all children. A new one is
   * transparent and software-rendered, and it recomputes the active plugins' cutouts when its page
   * finishes loading so the page receives the configuration. It is added to the camera view, not
   * to this view, on the next UI pass and sized to the camera view.
   */
  private void initWebView(Context context) {
    if (webView != null) {
      List<Pair<ScanViewPlugin, CutoutRect>> list = new ArrayList<>();
      for (ScanViewPlugin plugin : viewPlugin.children()) {
        list.add(new Pair<>(plugin, plugin.getCutoutRect()));
      }
      updateCutoutViews(list);
    } else {
      webView = new AnylineWebView(context);
      webView.setBackgroundColor(Color.TRANSPARENT);
      webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

      FS.setWebViewClient(webView, new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
          List<Pair<ScanViewPlugin, CutoutRect>> list = new ArrayList<>();
          for (ScanViewPlugin plugin : viewPlugin.getActiveScanViewPlugin()) {
            list.add(new Pair<>(plugin, plugin.getCutoutRect()));
          }
          updateCutoutViews(list);
        }
      });

      post(() -> {
        CameraView camView = getCameraView();
        int imgWidth = camView.getWidth();
        int imgHeight = camView.getHeight();

        if (webView != null) {
          webView.layout(0, 0, imgWidth, imgHeight);
          webView.setLayoutParams(new LayoutParams(imgWidth, imgHeight));
          camView.addView(webView);
        }
      });
    }
  }

  /**
   * Runtime errors are logged and rethrown, I/O errors are wrapped in a RuntimeException, and
   * other checked exceptions are printed and swallowed.
   */
  public void init(String jsonAssetPath) {
    try {
      JSONObject jsonObject = AssetUtil.getAnylineAssetsJson(getContext(), jsonAssetPath);
      init(jsonObject);
    } catch (RuntimeException e) {
      FS.log_d(ScanView.class.getName(), "Invalid JSON File" + e.getMessage());
      throw e;
    } catch (IOException e) {
      throw new RuntimeException(e);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs only when the license check asks for a watermark and the cutout has a surface rect. Each
   * call replaces the existing watermark with a new one. It sits beside the cutout when exactly
   * one child plugin exists, and otherwise at the flash alignment, which defaults to BOTTOM_RIGHT.
   */
  private void updateWatermark(ScanViewPlugin plugin) {
    if (!LicenseCheck.getInstance().showWatermark()) return;
    CutoutRect cutoutRect = plugin.getCutoutRect();
    if (cutoutRect == null) return;
    if (cutoutRect.rectOnSurface == null) return;

    ViewGroup containerView = getContainerView();

    boolean besideCutout = viewPlugin.children().size() == 1;

    WatermarkView wmView = getWaterMarkView();
    if (wmView != null) {
      containerView.removeView(wmView);
    }

    WatermarkView watermarkView = new WatermarkView(getContext());
    containerView.addView(watermarkView);

    if (besideCutout) {
      RectF rect = new RectF(cutoutRect.rectOnVisibleView);
      int strokeWidth = plugin.scanViewPluginConfig.cutoutConfig.strokeWidth;
      // Pulls the sides in and pushes the top and bottom out by the stroke width: a rect from 100
      // to 500 wide and 200 to 400 high with stroke 4 becomes 104 to 496 by 196 to 404.
      rect.inset(strokeWidth, -strokeWidth);
      watermarkView.layoutBesideRect(rect);
    } else {
      FlashConfig.FlashAlignment alignment = FlashConfig.FlashAlignment.BOTTOM_RIGHT;
      FlashConfig flashConfig = scanViewConfig.flashConfig;
      if (flashConfig != null) {
        alignment = flashConfig.getAlignment();
      }
      watermarkView.layoutAtAlignment(alignment);
    }
  }

  /**
   * For AnimatedRect, the first result removes the ripple highlight, and any result that is not a
   * contour, seven-segment contour, rect or string is ignored.
   */
  private void drawPluginFeedback(final ScanViewPlugin viewPlugin, final Object pResult) {
    if (viewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.AnimatedRect) {
      if (feedbackView != null) {
        if (feedbackView.getCutoutList().contains(cutoutHighlight)) {
          feedbackView.clearCutouts();
        }
        if (!(pResult instanceof Vector_Contour) &&
            !(pResult instanceof Vector_SevenSegmentContour) &&
            !(pResult instanceof io.anyline.opencv.core.Rect) &&
            !(pResult instanceof String)) return;
        ScanFeedbackConfig feedbackConfig = viewPlugin.scanViewPluginConfig.scanFeedbackConfig;
        // Here the style is AnimatedRect, so this holds whenever the config exists. The outline
        // cutout is installed and the pulse started only once per display.
        if (feedbackConfig != null && (feedbackConfig.feedbackStyle != ScanFeedbackConfig.ScanFeedbackStyle.Rect &&
                feedbackConfig.feedbackStyle != ScanFeedbackConfig.ScanFeedbackStyle.ContourRect)) {
          if (!feedbackView.getCutoutList().contains(feedbackCutout)) {
            feedbackView.clearCutouts();
            feedbackCutout = new AnimatedOutlineCutout(feedbackView, viewPlugin.scanViewPluginConfig.cutoutConfig, pulseAnimator);
            pulseAnimator.start();
            feedbackView.addCutout(feedbackCutout);
          }
          // Clears the earlier restart request, so a steady stream of results keeps pushing the
          // ripple's return to one second after the last result.
          removeCallbacks(requestRestart);
          postDelayed(requestRestart, 1000);
        }
        return;
      }
    }

    // Rect and ContourRect styles draw only when the plugin has a cutout. Rects with those styles,
    // squares and point lists are turned into outline points and drawn.
    if (((viewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.Rect) ||
        (viewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.ContourRect)) &&
        viewPlugin.getCutoutRect() != null) {
      ScanFeedbackConfig feedbackConfig = viewPlugin.scanViewPluginConfig.scanFeedbackConfig;
      if (feedbackConfig != null) {
        if (pResult instanceof Vector_Contour) {
          if ((feedbackConfig.feedbackStyle != ScanFeedbackConfig.ScanFeedbackStyle.Rect)
              && (feedbackConfig.feedbackStyle != ScanFeedbackConfig.ScanFeedbackStyle.ContourRect)) {
            drawFeedback(pResult, viewPlugin.id(), null, viewPlugin);
          }
        } else if (pResult instanceof Vector_SevenSegmentContour) {
          if (feedbackConfig.feedbackStyle != ScanFeedbackConfig.ScanFeedbackStyle.Rect
              && feedbackConfig.feedbackStyle != ScanFeedbackConfig.ScanFeedbackStyle.ContourRect) {
            drawFeedback(pResult, viewPlugin.id(), null, viewPlugin);
          }
        } else if ((pResult instanceof io.anyline.opencv.core.Rect
            && (feedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.Rect
                || feedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.ContourRect))
            || (pResult instanceof Square) || (pResult instanceof List)) {
          // In case of feedback style Rect or ContourRect show the border in every case
          List<Point> outlinePoints = ScanViewUtil.objectToOutline(pResult);
          drawFeedback(pResult, viewPlugin.id(), outlinePoints, viewPlugin);
        } else if (pResult instanceof String) {
          try {
            JSONObject scanResult = new JSONObject(pResult.toString());
            JSONObject visualizationBlock = scanResult.getJSONObject("visualization");
            if (viewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.ContourRect
                || viewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.ContourPoint
                || viewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.ContourUnderline) {
              JSONArray contoursArray = visualizationBlock.getJSONArray("contours");
              ArrayList<Contour> contours = new ArrayList<>();
              if (contoursArray != null) {
                for (int row = 0; row < contoursArray.length(); row++) {
                  int[] edges = new int[4];
                  for (int col = 0; col < contoursArray.getJSONArray(row).length(); col++) {
                    edges[col] = (int) contoursArray.getJSONArray(row).get(col);
                  }
                  io.anyline.opencv.core.Rect rect = new io.anyline.opencv.core.Rect(edges[0], edges[1], edges[2], edges[3]);
                  contours.add(new Contour(rect));
                }
                Vector_Contour vectorContour = new Vector_Contour(contours);
                drawFeedback(vectorContour, viewPlugin.id(), null, viewPlugin);
              }
            } else if (viewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle == ScanFeedbackConfig.ScanFeedbackStyle.Rect) {
              JSONArray textRectArray = visualizationBlock.getJSONArray("textRect");
              int[] edges = new int[4];
              for (int i = 0; i < textRectArray.length(); i++) {
                edges[i] = (int) textRectArray.get(i);
              }
              io.anyline.opencv.core.Rect rect = new io.anyline.opencv.core.Rect(edges[0], edges[1], edges[2], edges[3]);
              List<Point> outlinePoints = ScanViewUtil.objectToOutline(rect);
              drawFeedback(rect, viewPlugin.id(), outlinePoints, viewPlugin);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Stops a running feedback animation, clears all cutouts, restarts the animator and adds a fresh
   * ripple highlight built from the first active plugin's cutout config. Requires feedbackAnimator
   * to exist whenever feedbackView does.
   */
  private void refreshFeedback() {
    if (feedbackView != null) {
      if (feedbackAnimator.getAnimatorSet().isRunning()) {
        feedbackAnimator.reset();
      }
      feedbackView.clearCutouts();

      feedbackAnimator.start();
      RippleCutout newCutoutHighlight = new RippleCutout(feedbackView, feedbackAnimator, viewPlugin.getFirstActiveScanViewPlugin().scanViewPluginConfig.cutoutConfig);
      feedbackView.addCutout(newCutoutHighlight);
    }
  }

  /**
   * Drawing, brightness, cutout and blink callbacks are posted so the work runs on the UI thread
   * whatever thread the plugin calls from; scan delay, start and stop run directly on the caller's
   * thread.
   */
  private final UIChangeListener uiChangeListener = new UIChangeListener() {
    @Override public void onBrightnessUpdate(final int pBrightness) {
      post(() -> setBrightness(ScanView.this, pBrightness));
    }

    @Override public void drawVisualFeedback(final ScanViewPlugin viewPlugin, final Object pResult) {
      post(() -> drawPluginFeedback(viewPlugin, pResult));
    }

    @Override public void onCutoutChanged(final List<Pair<ScanViewPlugin, CutoutRect>> pCutoutRectList) {
      post(() -> updateCutoutViews(pCutoutRectList));
    }

    @Override public void delayScanTime(final ScanViewPlugin viewPlugin) {
      setScanDelay(ScanView.this, viewPlugin);
    }

    @Override public void onScanViewPluginStart(final ScanViewPlugin viewPlugin) {
      subscribePlugin(ScanView.this, viewPlugin);
    }

    @Override public void onScanViewPluginStop(final ScanViewPlugin viewPlugin) {
      viewPlugin.unsubscribeFromImageProvider(getCameraView());
      viewPlugin.unsubscribeFromNativeBarcodeProvider(getCameraView());
    }

    @Override
    public void onCutoutVisibility(ScanViewPlugin plugin, boolean isVisible) {
      post(() -> updateCutouts(ScanView.this, plugin, isVisible));
    }

    @Override public void onBlinkAnimation() {
      ScanView.this.post(ScanView.this::blinkBlankView);
    }
  };

  /**
   * Updates the cutout, according to the set config. Should be called on the UI-Thread.
   */
  private void updateCutoutViews(List<Pair<ScanViewPlugin, CutoutRect>> pCutoutRectList) {
    List<Pair<ScanViewPlugin, Rect>> list = new ArrayList<>();
    for (Pair<ScanViewPlugin, CutoutRect> pair : pCutoutRectList) {
      updateCutoutView(pair.first);
      updateWatermark(pair.first);

      if (pair.second != null) list.add(new Pair<>(pair.first, pair.second.rectOnVisibleView));
    }

    if (this.webView != null) {
      this.webView.initConfig(this.viewPlugin);
    }
    if (onCutoutChanged != null && list.size() > 0) {
      onCutoutChanged.eventReceived(list);
    }
  }

  /**
   * The web view is told the visibility per plugin id. Animated feedback only clears its cutouts
   * when a plugin is hidden; showing it again restores nothing here.
   */
  static void updateCutouts(ScanView view, ScanViewPlugin pViewPlugin, boolean isVisible) {
    view.updateWatermark(pViewPlugin);
    if (view.webView != null) {
      view.webView.updateCutouts(pViewPlugin.id(), isVisible);
    } else if (view.feedbackView != null) {
      if (!isVisible) view.feedbackView.clearCutouts();
    }
  }

  /**
   * Skipped unless the plugin has started. The branch follows the result type: contours are scaled
   * by the plugin and camera scales, rects and squares by the camera scale, and point lists by the
   * camera width scale. Every branch passes the cutout crop offsets and visible rect so the web
   * view can map image coordinates onto the view.
   */
  private void drawFeedback(Object pResult,
                            String pPluginId,
                            List<Point> pOutline,
                            ScanViewPlugin pViewPlugin) {
    if (!pViewPlugin.isStarted()) {
      return;
    }

    if (pResult instanceof Vector_Contour) {
      webView.updateContours(pResult,
          pViewPlugin.scanViewPluginConfig.scale,
          getCameraView().getScale(),
          pPluginId,
          null,
          pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewX(),
          pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewY(),
          pViewPlugin.getCutoutRect().rectOnVisibleView);
    } else if (pResult instanceof Vector_SevenSegmentContour) {
      if (this.webView != null) {
        webView.updateContours(pResult,
            pViewPlugin.scanViewPluginConfig.scale,
            getCameraView().getScale(),
            pPluginId,
            null,
            pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewX(),
            pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewY(),
            pViewPlugin.getCutoutRect().rectOnVisibleView);
      }
    } else if (pResult instanceof io.anyline.opencv.core.Rect || pResult instanceof Square) {
      webView.drawFeedback(ScanViewUtil.openCvPointListToPointFList(pOutline),
          null,
          getCameraView().getScale(),
          pViewPlugin.scanViewPluginConfig.scale,
          null,
          pPluginId,
          pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewX(),
          pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewY(),
          pViewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle,
          pViewPlugin.getCutoutRect().rectOnVisibleView);
    } else if (pResult instanceof List) {
      webView.drawFeedback(ScanViewUtil.openCvPointListToPointFList(pOutline),
          null,
          getCameraView().getScaleWidth(),
          pViewPlugin.scanViewPluginConfig.scale,
          null,
          pPluginId, pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewX(),
          pViewPlugin.getCutoutRect().getCutoutCropOffsetOnViewY(),
          pViewPlugin.scanViewPluginConfig.scanFeedbackConfig.feedbackStyle,
          pViewPlugin.getCutoutRect().rectOnVisibleView);
    }
  }

  /**
   * The view config is applied first so camera and flash settings exist before the plugin. A
   * "viewPluginCompositeConfig" key selects a composite plugin; otherwise a single plugin uses
   * assetContext.
   */
  public void init(JSONObject pJSONObject) {
    try {

      setScanViewConfig(new ScanViewConfig(getContext(), pJSONObject));

      if (pJSONObject.has("viewPluginCompositeConfig")) {
        setScanViewPlugin(new ViewPluginComposite(pJSONObject));
      } else {
        setScanViewPlugin(new ScanViewPlugin(pJSONObject, this.assetContext));
      }

      JSONObject options = pJSONObject.optJSONObject("options");
      if (options != null) {
        // Each name must match a BarcodeFormat constant, or valueOf throws and the error is
        // rethrown wrapped. A present but empty array still enables native detection.
        JSONArray formats = options.optJSONArray("nativeBarcodeScanningFormats");
        if (formats != null) {
          List<BarcodeFormat> barcodeFormats = new ArrayList<>();
          for (int i = 0; i < formats.length(); i++) {
            barcodeFormats.add(BarcodeFormat.valueOf(formats.getString(i)));
          }
          this.nativeBarcodeDetection = true;
          this.nativeBarcodeFormats = barcodeFormats;
        }
      }

      // start rendering on feedback views when camera is open and initialized.
      Futures.whenAllComplete(initFuture)
          .run(()->{
            showFeedback();
          }, MoreExecutors.directExecutor());
    } catch (RuntimeException e) {
      FS.log_d(ScanView.class.getName(), "Invalid JSON File" + e.getMessage());
      throw new RuntimeException(e);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
