/*
 * Shows one image on a detail page in either a zoomable photo view or a plain image view, chosen
 * by zoomEnabled. onCreateView binds both views, and onViewCreated shows the chosen one and sets
 * its zoom. onStart loads imageUrl into that view with Glide, and onStop clears it through the
 * request manager created in onCreate. The binding exists only between onCreateView and
 * onDestroyView, so these steps rely on that lifecycle order.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.util.ui.CommonUtilsKt;

import bindings.DetailPageImagesBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.customImageView.PhotoView;

import logging.Logger;

import androidx.viewbinding.ViewBindings;

public final class ProductDetailImageFragment extends Fragment {
   public DetailPageImagesBinding binding;
   public RequestManager glideManager;
   /**
    * Decides which of the two views is shown, loaded and cleared; onStart and onStop each pick the
    * view again, so a change between them makes onStop clear a different view.
    */
   public boolean zoomEnabled;
   public String imageUrl;
   /**
    * When positive, it is the height requested from Glide; zero or less gives a square
    * screen-width request.
    */
   public int imageSize;
   public static final int DEFAULT_INDEX = 0;
   /**
    * Holds the screen width read in the constructor; onStart passes it to override as the width.
    */
   public int placeholderRes;
   public final String logTag;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.glideManager = Glide.with(this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_detail_page_images, container, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = R.id.iv_product_image;
      PhotoView productImage = (PhotoView) ViewBindings.findChildViewById(view, R.id.iv_product_image);
      if (productImage != null) {
         // Updating missingId before each lookup makes the exception name the view that was not
         // found, for example iv_product_image_normal when only the photo view exists.
         missingId = R.id.iv_product_image_normal;
         ImageView productImageNormal = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_product_image_normal);
         if (productImageNormal != null) {
            FrameLayout root = (FrameLayout) view;
            this.binding = new DetailPageImagesBinding(root, productImage, productImageNormal);
            return root;
         }
      }
      // Reached when either lookup fails, so the view cannot be created without both images.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onStart() {
      super.onStart();
      Logger.Companion logger = Logger.Companion;
      logger.setTag(this.logTag);
      logger.log("onStart");
      RequestBuilder request;
      ImageView target;
      // With a 1080 screen width, imageSize 800 requests 1080 by 800, while imageSize 0 requests
      // 1080 by 1080.
      if (this.imageSize > 0) {
         Context context = this.getContext();
         request = (RequestBuilder) Glide.with(context).load(this.imageUrl).override(this.placeholderRes, this.imageSize);
         if (!this.zoomEnabled) {
            target = (ImageView) this.binding.productImageNormal;
         } else {
            target = (PhotoView) this.binding.productImage;
         }
      } else {
         Context context = this.getContext();
         request = (RequestBuilder) Glide.with(context).load(this.imageUrl).override(this.placeholderRes, this.placeholderRes);
         if (!this.zoomEnabled) {
            target = (ImageView) this.binding.productImageNormal;
         } else {
            target = (PhotoView) this.binding.productImage;
         }
      }

      request.into(target);
   }

   @Override
   public final void onStop() {
      super.onStop();
      Logger.Companion logger = Logger.Companion;
      logger.setTag(this.logTag);
      logger.log("onStop");
      // Clearing the chosen view through the manager cancels its pending load and releases the
      // image held for it.
      RequestManager manager = this.glideManager;
      ImageView target;
      if (this.zoomEnabled) {
         target = (PhotoView) this.binding.productImage;
      } else {
         target = (ImageView) this.binding.productImageNormal;
      }

      manager.clear(target);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((PhotoView) this.binding.productImage).setZoomable(this.zoomEnabled);
      if (this.zoomEnabled) {
         ((PhotoView) this.binding.productImage).setVisibility(View.VISIBLE);
         ((ImageView) this.binding.productImageNormal).setVisibility(View.GONE);
      } else {
         ((PhotoView) this.binding.productImage).setVisibility(View.GONE);
         ((ImageView) this.binding.productImageNormal).setVisibility(View.VISIBLE);
      }

   }

   public ProductDetailImageFragment() {
      this.logTag = "ProductDetailImageFragment";
      // The screen width is read once here, when the fragment is constructed.
      this.placeholderRes = CommonUtilsKt.getScreenWidth();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Releases the views; the binding stays null until the next onCreateView.
      this.binding = null;
   }
}
