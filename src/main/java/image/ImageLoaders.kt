/*
 * Builds one OkHttp client with ContentServerInterceptor and installs it as the network layer of
 * both Glide and Picasso, so both image libraries send their requests through that interceptor.
 */
package image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import network.ContentServerInterceptor
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * The HTTP client that the image loaders (Glide, Picasso) fetch with: the images' hosts go where
 * the content.server setting points, as the content API's requests do (ContentServerInterceptor).
 */
object ImageLoaders {
    /**
     * A single client is built once per process and shared by both libraries.
     */
    private val client = OkHttpClient.Builder().addInterceptor(ContentServerInterceptor()).build()
    private var picasso: Picasso? = null

    /** Hands the client to Glide and, once a process, to Picasso's shared instance. */
    @JvmStatic
    fun install(context: Context) {
        // Runs on every call, replacing Glide's GlideUrl loader with one backed by the client each
        // time.
        Glide.get(context).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
        // Picasso's shared instance can be set only once per process and a second
        // setSingletonInstance throws, so the null check keeps repeated install calls from
        // failing.
        if (picasso == null) {
            picasso = Picasso.Builder(context).downloader(OkHttp3Downloader(client)).build()
            Picasso.setSingletonInstance(picasso!!)
        }
    }
}
