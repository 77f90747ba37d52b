/*
 * Configures Glide for the whole app. By default every request decodes bitmaps and GIFs in RGB_565
 * and bypasses the memory cache. URL loads go through an OkHttp client whose TLS uses the
 * platform's default trust managers. The @GlideModule annotation lets Glide's generated module
 * apply both methods when Glide starts up.
 */
package com.velvenex.android.manager.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@GlideModule
class VelvenexGlideModule : AppGlideModule() {
  override fun applyOptions(context: Context, builder: GlideBuilder) {
    super.applyOptions(context, builder)

    builder.setDefaultRequestOptions(
      RequestOptions()

          // Render bitmaps and GIFs in RGB_565 by default.
          .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
          .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)

          .skipMemoryCache(true)
    )
  }

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    super.registerComponents(context, glide, registry)

    val client = try {
      // Use the platform's default certificate validation
      val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
      // A null KeyStore makes the factory use the system's default trust store.
      trustManagerFactory.init(null as KeyStore?)
      val trustManagers = trustManagerFactory.trustManagers

      val sslContext = SSLContext.getInstance("SSL")
      sslContext.init(null, trustManagers, SecureRandom())
      val sslSocketFactory = sslContext.socketFactory

      val okBuilder = OkHttpClient.Builder()
      // OkHttp uses the first trust manager from the factory, cast to X509TrustManager, to
      // validate server certificate chains.
      okBuilder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)

      okBuilder.build()
    } catch (e: Exception) {
      // Any setup failure is rethrown unchecked, so Glide fails to start rather than falling back
      // to its default loader.
      throw RuntimeException(e)
    }

    // Replaces Glide's default GlideUrl-to-InputStream loader, so every URL load goes through the
    // client built above.
    registry.replace(
      GlideUrl::class.java,
      InputStream::class.java,

      OkHttpUrlLoader.Factory(client)
    )
  }
}
