/*
 * Shows a list of baby names in a RecyclerView and slots ad rows between them at fixed spacing
 * unless the "removed" value in the "baby" preferences is "yes". getItemViewType picks each row's
 * kind from its position and that value. getItemCount and onBindViewHolder use the same 30-row
 * spacing to turn a row position into a list index, and each bind either fills a name row or
 * starts a fresh ad load. Native ad views live in static fields that the holder constructors set
 * and the load callbacks later fill. Tapping a name opens a dialog that can share its details as
 * text or, once storage permission is granted, as a picture of the dialog drawn into a bitmap.
 */
package com.almeto.baby;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterNameList extends RecyclerView.Adapter implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Holds the banner most recently created in onBindViewHolder; being static, it is shared by
     * every adapter instance.
     */
    static AdView adView;
    /**
     * Set by showBox to the dialog area that takeScreenshot later draws, so showBox must run
     * before any image share.
     */
    LinearLayout bannerContainer, shareView;
    /**
     * Set by the most recently constructed NativeBannerViewHolder; inflateAd replaces its contents
     * with the loaded ad.
     */
    static NativeAdLayout nativeAdLayout;
    LinearLayout adViewNative;
    /**
     * The latest native banner request; each bind replaces it, and the load listener compares the
     * loaded ad against it.
     */
    NativeBannerAd nativeBannerAd;
    /**
     * These static AdMob views are reassigned by each new AdmobNativeAdHolder, so
     * populateUnifiedNativeAdView always fills the holder constructed last.
     */
    static UnifiedNativeAdView admobNativeAdContainer;
    static MediaView ad_media;
    static ImageView ad_app_icon;
    static TextView ad_headline;
    static TextView ad_body;
    static Button ad_call_to_action;
    static TextView ad_price;
    static TextView ad_store;
    static TextView ad_advertiser;
    static RatingBar ad_stars;
    /**
     * Replaced by a new loader on every bind of an AdMob native row.
     */
    public AdLoader adLoader;
    private Handler uiHandler;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; count is also
     * the spacing of ad rows and the divisor in the position-to-index mapping.
     */
    public static final int item = 0;
    public static final int banner = 1;
    public static final int count = 30;
    public static final int native_banner = 2;
    public static final int admob_native_banner = 3;
    /**
     * Interval for AdMob native rows: without a stored "removed" value they take positions 60, 120
     * and so on, which the banner interval would otherwise claim.
     */
    public static final int nativeCount = 60;

    /**
     * Names shown in list order; the adapter keeps the caller's list and changes only the
     * favourite flag on its items.
     */
    private ArrayList<Name_Schema> data;
    private Context context;

    public AdapterNameList(ArrayList<Name_Schema> data, Context context) {
        if (!data.equals(null)) {
            this.data = data;
            this.context = context;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type not listed falls back to a name row.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item:
                View view = inflater.inflate(R.layout.name_item, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case banner:
                View bannerView = inflater.inflate(R.layout.banner, parent, false);
                holder = new BannerViewHolder(bannerView);
                break;
            case native_banner:
                View nativeBannerView = inflater.inflate(R.layout.native_banner_item, parent, false);
                holder = new NativeBannerViewHolder(nativeBannerView);
                break;
            case admob_native_banner:
                View admobNativeBannerView = inflater.inflate(R.layout.admob_native_ad, parent, false);
                holder = new AdmobNativeAdHolder(admobNativeBannerView);
                break;
            default:
                View v = inflater.inflate(R.layout.name_item, parent, false);
                holder = new ItemViewHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = item;
        // Read on every call, so getItemCount and the index mapping in onBindViewHolder, which
        // both test position 30 through this method, switch along with the stored value.
        SharedPreferences sp = context.getSharedPreferences("baby", Context.MODE_PRIVATE);
        String restoredText = sp.getString("removed", null);
        if (restoredText != null) {
            // With "yes" every row is a name, so positions map one to one onto the list.
            if (restoredText.equals("yes")) {
                viewType = item;
            } else if (position % count == 0 && position != 0) {
                viewType = banner;
            } else {
                viewType = item;
            }
        } else {
            // Without a stored value, positions 60, 120 and so on give AdMob native rows and the
            // other multiples of 30 banners; position 0 is a name.
            if (position % nativeCount == 0 && position != 0) {
                viewType = admob_native_banner;
            } else if (position % count == 0 && position != 0) {
                viewType = banner;
            } else {
                viewType = item;
            }
        }

        return viewType;
    }

    /**
     * Ad rows sit between the names: the name at a position is the one at that position less the
     * ad rows before it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Worked out again from the position rather than taken from the holder, so the current
        // preference decides which branch runs.
        int viewType = getItemViewType(position);
        if (viewType == banner) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            LinearLayout bannerContainer = bannerViewHolder.bannerContainer;
            // A new AdView is created and loaded on every bind, recycled rows included; clearing
            // the container first keeps one banner per row.
            adView = new AdView(context, context.getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // These counters are read with a default of 1 and written back one higher, so
                    // the first recorded event stores 2.
                    SharedPrefsHelper.put("errFbRact", SharedPrefsHelper.get("errFbRact", 1) + 1);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    int ads = SharedPrefsHelper.get("adsFbRact", 1);
                    SharedPrefsHelper.put("adsFbRact", (ads + 1));
                }

                @Override
                public void onAdClicked(Ad ad) {
                    int ads = SharedPrefsHelper.get("clickedFbRact", 1);
                    SharedPrefsHelper.put("clickedFbRact", (ads + 1));
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else if (viewType == item) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Position 30 reports item only when ads are off. With ads on, position 31 maps to
            // index 31 - 31/30 = 30, and position 61 maps to 61 - 2 = 59.
            final Name_Schema list = data.get(getItemViewType(count) == item ? position : position - position / count);
            itemViewHolder.name.setText(list.getName());
            itemViewHolder.meaning.setText(list.getMeaning());
            // The name's id travels as the like icon's tag, so the click handler reads it from the
            // clicked view.
            itemViewHolder.like.setTag(list.getId());
            // Only the exact strings "Boy" and "Girl" pick their own icons; any other gender shows
            // the unisex drawable.
            if (list.getGender().equals("Boy")) {
                itemViewHolder.icon.setImageResource(context.getResources().getIdentifier("boy", "drawable", context.getPackageName()));
            } else if (list.getGender().equals("Girl")) {
                itemViewHolder.icon.setImageResource(context.getResources().getIdentifier("girl", "drawable", context.getPackageName()));
            } else {
                itemViewHolder.icon.setImageResource(context.getResources().getIdentifier("unisex", "drawable", context.getPackageName()));
            }
            if (list.getFav() == 0) {
                itemViewHolder.like.setImageResource(context.getResources().getIdentifier("unlike", "drawable", context.getPackageName()));
            } else {
                itemViewHolder.like.setImageResource(context.getResources().getIdentifier("like", "drawable", context.getPackageName()));
            }

            itemViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBox(list.getName(), list.getMeaning(), list.getGender(), list.getReligion(), list.getOrigin());
                }
            });
            itemViewHolder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tests the bound model rather than the icon. Both the model flag and the
                    // database are flipped, so a later rebind shows the same state.
                    if (list.getFav() == 0) {
                        itemViewHolder.like.setImageResource(context.getResources().getIdentifier("like", "drawable", context.getPackageName()));
                        list.setFav(1);
                        MyDatabase db = new MyDatabase(context);
                        db.markFav((String) view.getTag());
                        Toast.makeText(context, "Added To The Favourite!", Toast.LENGTH_SHORT).show();
                    } else {
                        itemViewHolder.like.setImageResource(context.getResources().getIdentifier("unlike", "drawable", context.getPackageName()));
                        list.setFav(0);
                        MyDatabase db = new MyDatabase(context);
                        db.removeFav((String) view.getTag());
                        Toast.makeText(context, "Removed From The Favourite!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (viewType == native_banner) {

            // Positions that are multiples of 120 use the second native banner placement; all
            // others use the first.
            if (position % (count * 4) == 0) {
                nativeBannerAd = new NativeBannerAd(context, context.getResources().getString(R.string.fb_native_banner2));
            } else {
                nativeBannerAd = new NativeBannerAd(context, context.getResources().getString(R.string.fb_native_banner));
            }

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    SharedPrefsHelper.put("errFbNativeBanner", (SharedPrefsHelper.get("errFbNativeBanner", 1) + 1));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Each bind replaces nativeBannerAd, so a callback from an earlier request no
                    // longer matches it and is dropped. Only the newest ad is drawn.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    inflateAd(nativeBannerAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    SharedPrefsHelper.put("clickedFbNativeBanner", (SharedPrefsHelper.get("clickedFbNativeBanner", 1) + 1));
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            nativeBannerAd.setAdListener(nativeAdListener);
            nativeBannerAd.loadAd();

        } else if (viewType == admob_native_banner) {
            // A new loader and request are built on every bind of this row type.
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admob_native_banner));

            adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Fills the static views, which belong to the AdmobNativeAdHolder constructed
                    // last rather than necessarily to this row.
                    populateUnifiedNativeAdView(unifiedNativeAd);
                }
            }).withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Copies each asset of the loaded ad into the static views and hides any view whose asset is
     * null. The finished ad is then handed to the container.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd) {

        if (nativeAd.getHeadline() == null) {
            ad_headline.setVisibility(View.GONE);
        } else {
            ad_headline.setVisibility(View.VISIBLE);
            ad_headline.setText(nativeAd.getHeadline());
        }

        if (nativeAd.getIcon() == null) {
            ad_app_icon.setVisibility(View.GONE);
        } else {
            ad_app_icon.setVisibility(View.VISIBLE);
            ad_app_icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getBody() == null) {
            ad_body.setVisibility(View.GONE);
        } else {
            ad_body.setVisibility(View.VISIBLE);
            ad_body.setText(nativeAd.getBody());
        }

        // Looked up inside the container; setCallToActionView registers it with the SDK so taps on
        // it count as ad clicks.
        Button call_to_action = admobNativeAdContainer.findViewById(R.id.ad_call_to_action);
        if (nativeAd.getCallToAction() == null) {
            call_to_action.setVisibility(View.GONE);
        } else {
            call_to_action.setText(nativeAd.getCallToAction());
            admobNativeAdContainer.setCallToActionView(call_to_action);
        }

        if (nativeAd.getStarRating() == null) {
            ad_stars.setVisibility(View.GONE);
        } else {
            ad_stars.setVisibility(View.VISIBLE);
            ad_stars.setRating(nativeAd.getStarRating().floatValue());
        }

        if (nativeAd.getAdvertiser() == null) {
            ad_advertiser.setVisibility(View.GONE);
        } else {
            ad_advertiser.setVisibility(View.VISIBLE);
            ad_advertiser.setText(nativeAd.getAdvertiser());
        }


        MediaView mediaView = admobNativeAdContainer.findViewById(R.id.ad_media);

        admobNativeAdContainer.setMediaView(mediaView);
        // Called after the media and call-to-action views are registered, so the SDK binds the ad
        // to them.
        admobNativeAdContainer.setNativeAd(nativeAd);
    }

    /**
     * Draws a loaded native banner into the static nativeAdLayout: it builds a fresh ad unit view,
     * adds the options view, sets the texts, registers clicks and bumps the shown counter.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Detaches the ad from any view it was registered with before, because
        // registerViewForInteraction below attaches it again.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.

        adViewNative = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        // Clears earlier ad units so only the new one stays in the container.
        nativeAdLayout.removeAllViewsInLayout();
        nativeAdLayout.addView(adViewNative);

        // Add the AdOptionsView
        LinearLayout nativeParent = adViewNative.findViewById(R.id.nativeParent);
        RelativeLayout adChoicesContainer = adViewNative.findViewById(R.id.ad_choices_container);
        // The options view is tied to both the ad and its layout, and is put first in the choices
        // container.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewNative.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adViewNative.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViewNative.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adViewNative.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adViewNative.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and button are clickable; the icon view is passed so the SDK can draw the
        // ad icon into it.
        nativeBannerAd.registerViewForInteraction(adViewNative, nativeAdIconView, clickableViews);
        int ads = SharedPrefsHelper.get("adsFbNativeBanner", 1);
        SharedPrefsHelper.put("adsFbNativeBanner", (ads + 1));
    }

    /**
     * Examples: 31 names give 31 + 29/29 = 32 rows, with the banner at position 30. 30 names give
     * 30 + 28/29 = 30 rows with no ad. An empty list gives 0 + (-2)/29 = 0, since Java division
     * truncates toward zero.
     */
    @Override
    public int getItemCount() {
        // With ads, one ad row follows the first 30 names and each further 29, never as the last row.
        return getItemViewType(count) == item ? data.size() : data.size() + (data.size() - 2) / (count - 1);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Caches the views of one name row so binding needs no repeated lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView name, meaning;
        ImageView icon, like;
        LinearLayout root, bannerContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            root = itemView.findViewById(R.id.root);
            meaning = itemView.findViewById(R.id.meaning);
            icon = itemView.findViewById(R.id.icon);
            like = itemView.findViewById(R.id.like);
            adView = itemView.findViewById(R.id.adView);
            bannerContainer = itemView.findViewById(R.id.banner_container);
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bannerContainer;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerContainer = itemView.findViewById(R.id.banner_container);
        }
    }

    public static class NativeBannerViewHolder extends RecyclerView.ViewHolder {


        /**
         * Stores the row's container in the static nativeAdLayout, which inflateAd later fills.
         */
        public NativeBannerViewHolder(View itemView) {
            super(itemView);
            nativeAdLayout = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }

    public static class AdmobNativeAdHolder extends RecyclerView.ViewHolder {


        /**
         * Points every static AdMob view at this row's children, replacing whatever an earlier
         * holder set.
         */
        public AdmobNativeAdHolder(View itemView) {
            super(itemView);
            admobNativeAdContainer = itemView.findViewById(R.id.admobNativeAdContainer);
            ad_headline = itemView.findViewById(R.id.ad_headline);
            ad_app_icon = itemView.findViewById(R.id.ad_app_icon);
            ad_advertiser = itemView.findViewById(R.id.ad_advertiser);
            ad_stars = itemView.findViewById(R.id.ad_stars);
            ad_body = itemView.findViewById(R.id.ad_body);
            ad_media = itemView.findViewById(R.id.ad_media);
            ad_call_to_action = itemView.findViewById(R.id.ad_call_to_action);

        }
    }

    /**
     * Opens a dialog with one name's details and wires its two share buttons. It also stores the
     * dialog's share area in shareView for the image share.
     */
    public void showBox(String NAME, String MEANING, String GENDER, String RELIGION, String ORIGIN) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies the window; the views are then
        // filled before show.
        final View dialogView = inflater.inflate(R.layout.data_box, null);
        TextView name = dialogView.findViewById(R.id.name);
        TextView meaning = dialogView.findViewById(R.id.meaning);
        TextView gender = dialogView.findViewById(R.id.gender);
        TextView religion = dialogView.findViewById(R.id.religion);
        TextView origin = dialogView.findViewById(R.id.origin);
        LinearLayout shareImg = dialogView.findViewById(R.id.shareImg);
        LinearLayout shareText = dialogView.findViewById(R.id.shareText);
        shareView = dialogView.findViewById(R.id.shareView);

        name.setText(NAME);
        meaning.setText(MEANING);
        gender.setText(GENDER);
        religion.setText(RELIGION);
        origin.setText(ORIGIN);

        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImg();
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/html");
                // Builds one labelled line per field, followed by a store link made from this
                // app's package name.
                String shareBody = "Name : " + NAME + "\n\nMeaning : " + MEANING + " \n\nGender : " + GENDER + "\n\nReligion : " + RELIGION + "\n\nOrigin : " + ORIGIN + " \n\nFor Check More Names Download This App \n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hey,How is it ?");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick the receiving app each time.
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();


    }

    /**
     * Starts an interstitial first, through FBAd, which skips it when ads are removed. It then
     * captures the dialog at once if writing storage is allowed, or asks for permission, in which
     * case onRequestPermissionsResult captures on a grant.
     */
    public void shareImg() {

        FBAd ad = new FBAd(context);
        ad.showAd();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.i("not already first", "marshmallow");
                // Both branches make the same request with code 1. The context is cast to
                // Activity, so the adapter must be built with an Activity for this path.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Log.i("not a after if", "marshmallow");
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                Log.i("permitted already first", "marshmallow");
                takeScreenshot();
            }
        } else {
            Log.i("below 23", "else below lolipop");
            takeScreenshot();
        }

    }


    /**
     * Draws shareView into a new bitmap and passes it to openScreenshot.
     */
    private void takeScreenshot() {
        Date now = new Date();

        try {

            // create bitmap screen capture
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";

            // Sized to the view's current layout; a width or height of 0 makes createBitmap throw,
            // which the catch below absorbs.
            Bitmap bitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Paints white first so transparent parts of the dialog come out white in the JPEG.
            canvas.drawColor(Color.WHITE);
            shareView.draw(canvas);

            openScreenshot(bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void openScreenshot(Bitmap bitmap) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        // Saves the bitmap to the device gallery and returns its content URI as a string, which
        // the share intent carries.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "How is this ?", null);
        Uri imageUri = Uri.parse(path);

        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        context.startActivity(Intent.createChooser(share, "Select"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // Request code 1 matches the code used in shareImg. An empty result array, as when
                // the request is cancelled, counts as rejected.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission Granted", Toast.LENGTH_LONG).show();
                    takeScreenshot();
                } else {
                    Toast.makeText(context, "Permission Rejected", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

}
