/*
 * Shows the user's invite QR code and lets them share a snapshot of the page through WeChat or QQ.
 * Services are injected in onCreate; onViewCreated binds a PromotionPageViewModel and wires the
 * apply button to share(). onActivityCreated fetches the invite info, binds it to the view model,
 * downloads the QR image into the ivBg view and sets the apply flag once that download is ready.
 * share() turns shareView into a bitmap and opens a share sheet: the two WeChat choices pass the
 * bitmap straight to WxShareUtil, while QQ first writes it to a PNG file in the cache directory
 * and shares that file's URI.
 */
package com.jalmevio.sht.mine.promotion.page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.bumptech.glide.Glide;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.share.QqShareUtil;
import com.jalmevio.sht.core.share.ShareListener;
import com.jalmevio.sht.core.share.ShareSheetFragment;
import com.jalmevio.sht.core.share.WxShareUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.QrCodeInfo;
import com.jalmevio.sht.mine.promotion.page.databinding.PromotionPageFragmentBinding;
import com.jalmevio.sht.repo.SchedulerTransformer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PromotionPageFragment extends BaseFragment {
    IWXAPI wxApi;
    Tencent tencent;
    AgentApi repository;
    AppSettings userInfo;
    ToastHelper toaster;
    ImageUrlResolver imageResolver;

    /**
     * Created in onViewCreated; the callbacks set up in onActivityCreated expect it to exist,
     * which holds because onViewCreated runs before onActivityCreated.
     */
    private PromotionPageViewModel viewModel;

    /**
     * Root of the area captured into the shared image; set in onViewCreated.
     */
    private View shareView;

    /**
     * Fallback capture used when the drawing cache yields nothing: it draws the view into a new
     * RGB_565 bitmap of its current size. The view must already be laid out with nonzero width and
     * height, because createBitmap rejects a zero size. RGB_565 has no alpha channel, so
     * transparent areas come out opaque.
     */
    public static Bitmap captureView(View view){
        Bitmap result = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        view.layout(view.getLeft(),view.getTop(),view.getRight(),view.getBottom());
        view.draw(canvas);
        return result;
    }


    private void share() {
        // The transformer is composed before flatMap here but after it in shareImage, so the view
        // capture and the file write sit on opposite sides of whatever scheduling it applies.
        Observable.just(shareView)
                .compose(new SchedulerTransformer())
                .flatMap(new io.reactivex.functions.Function<View, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(View view) throws Exception {
                        return Observable.just(getViewBitmap(view));
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<Bitmap>() {
                    @Override
                    public void accept(final Bitmap bitmap) throws Exception{
                        // Decoded on each share and passed to the WeChat helper together with the
                        // captured image.
                        final Bitmap shareHolder = BitmapFactory.decodeResource(getResources(),R.drawable.promotion_page_share_holder);
                        ShareSheetFragment shareSheet = ShareSheetFragment.newInstance(false);
                        shareSheet.setListener(new ShareSheetFragment.ShareCallback() {
                            @Override
                            public void onSelected(String word) {
                                // Compares against the exact label the share sheet reports; any
                                // other label, including one spelled differently, does nothing.
                                switch (word) {
                                    case "微信好友": {
                                        WxShareUtil.shareImage(wxApi, bitmap, shareHolder, false);
                                        break;
                                    }
                                    case "朋友圈": {
                                        WxShareUtil.shareImage(wxApi, bitmap, shareHolder, true);
                                        break;
                                    }
                                    case "QQ": {
                                        shareImage(bitmap);
                                        break;
                                    }
                                }
                            }
                        });
                        // The sheet is shown with an empty tag, so it cannot be found later by a
                        // tag lookup.
                        shareSheet.show(getFragmentManager(), "");
                    }
                });
    }

    /**
     * QQ path: saves the bitmap to a cache file and hands that file's URI to QqShareUtil. A failed
     * save becomes an exception, and the error consumer shows its message as a toast.
     */
    private void shareImage(Bitmap bitmap) {
        toaster.show("正在处理中。。。");
        Observable.just(bitmap)
                .flatMap(new io.reactivex.functions.Function<Bitmap, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(Bitmap bitmap) throws Exception {
                        File file = saveBitmap(bitmap);
                        // saveBitmap returns null on any write failure; throwing here sends that
                        // case to the error consumer below.
                        if (file == null || !file.exists()) {
                            throw new Exception("图文处理过程中失败。。。");
                        }
                        return Observable.just(file);
                    }
                })
                .compose(new SchedulerTransformer())
                .subscribe(new io.reactivex.functions.Consumer<File>() {
                    @Override
                    public void accept(File imageFile) throws Exception {
                        String imgPath = Uri.fromFile(imageFile).toString();
                        QqShareUtil.shareImageToQq(tencent, getActivity(), imgPath,
                                new ShareListener(toaster));
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toaster.show(throwable.getMessage());
                    }
                });
    }

    /**
     * Captures the view through its drawing cache. It clears focus and pressed state so no
     * highlight is captured, turns caching on, and sets the cache background colour to zero. When
     * the cache yields a bitmap, a copy is returned and the cache is destroyed; when it yields
     * null, captureView draws the view instead.
     */
    private Bitmap getViewBitmap(View view) {
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);

        // A non-zero earlier background colour means any existing cache was drawn with it, so that
        // cache is discarded before rebuilding.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();

        Bitmap cacheBitmap = view.getDrawingCache();
        Bitmap bitmap;
        if (cacheBitmap == null) {
            bitmap = captureView(view);
        }else {
            // Copies the cache bitmap so the result stays usable after destroyDrawingCache on the
            // next line.
            bitmap = Bitmap.createBitmap(cacheBitmap);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }


        return bitmap;
    }

    /**
     * Names the file from the current time down to the minute (day, month, four-digit year,
     * underscore, hour, minute), so two saves in the same minute get the same name and the later
     * write replaces the earlier file. The file goes in the activity's cache directory, so
     * getActivity() must not be null here.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String name = "MI_" + timeStamp + ".png";
        return new File(getActivity().getCacheDir(), name);
    }

    /**
     * Writes the bitmap as PNG and returns the file, or logs and returns null when the file cannot
     * be opened or written. PNG is lossless, so the quality value 70 does not change the output.
     */
    private File saveBitmap(Bitmap bitmap) {
        File mediaFile = createImageFile();
        if (mediaFile == null) {
            Log.d(className, "Error creating media file, check storage permissions: ");
            return null;
        }

        try {
            FileOutputStream fos = new FileOutputStream(mediaFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d(className, "File not found: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.d(className, "Error accessing file: " + e.getMessage());
            return null;
        }
        return mediaFile;
    }

    /**
     * Fetches the invite info each time the activity is created. For each item, doOnNext first
     * starts the QR image download and the subscriber then binds the text fields; the download
     * result arrives later through Glide's callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        repository.getMyInvite()
                .flatMap(new ObjectResultMapper<QrCodeInfo>())
                .compose(new SchedulerTransformer())
                .doOnNext(new io.reactivex.functions.Consumer<QrCodeInfo>() {
                    @Override
                    public void accept(QrCodeInfo qrCodeInfo) throws Exception {
                        Glide.with(getContext())
                                .load(imageResolver.resolveUrl(qrCodeInfo.qrcode))
                                .downloadOnly(new com.bumptech.glide.request.target.SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> transition) {
                                        // Passing true makes applyEnabled true whatever the invite
                                        // code is; the call reads viewModel.userInfo, so bind must
                                        // already have run.
                                        viewModel.updateApplyEnabled(true);
                                        // The fragment's view may be gone by the time the download
                                        // finishes; in that case only the flag is updated.
                                        if (getView() != null) {
                                            ImageView ivBg = (ImageView) getView().findViewById(R.id.ivBg);
                                            // Decodes the downloaded file at full size into the
                                            // background image view.
                                            ivBg.setImageBitmap(BitmapFactory.decodeFile(resource.getPath()));
                                        }
                                    }
                                });
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<QrCodeInfo>() {
                    @Override
                    public void accept(QrCodeInfo qrCodeInfo) throws Exception {
                        // The nickname comes from the locally stored settings and the rest from
                        // the server response.
                        viewModel.bind(qrCodeInfo, userInfo.getNickName());
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injected here, before onActivityCreated reads repository, imageResolver and userInfo.
        DaggerPromotionPageComponent.builder()
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promotion_page_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shareView = view.findViewById(R.id.shareView);

        // The binding observes the view model's fields, so later calls to bind and
        // updateApplyEnabled update the layout with no further code here.
        PromotionPageFragmentBinding binding = PromotionPageFragmentBinding.bindDefault(view);
        viewModel = new PromotionPageViewModel();
        binding.setViewModel(viewModel);

        view.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }
}
