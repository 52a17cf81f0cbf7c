/*
 * Builds and holds the app-wide object graph. Each provider field wraps a ComponentProvider in
 * DoubleCheck, so its object is created on the first get() and that same instance is returned
 * afterwards. A ComponentProvider carries an integer id, and its get() switches on that id to a
 * private factory method. The factory methods pull their dependencies from the component's other
 * providers, so the network chain resolves lazily: ApiHolder asks for ApiInterface, which asks for
 * Retrofit, which asks for OkHttpClient, which asks for the interceptors, and the request modifier
 * in turn asks for the preference store.
 */
package app.di

import dagger.internal.Preconditions
import android.app.Service
import android.content.Context
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import javax.inject.Provider
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import okhttp3.OkHttpClient
import indiatimes.android.model.network.retrofit.ApiInterface
import java.util.concurrent.TimeUnit
import jf.AppModule
import jf.ModuleHelper
import dagger.internal.DoubleCheck
import mapper.ContentRecordMapper
import okhttp3.logging.HttpLoggingInterceptor
import app.localstore.KeywordPrefStore
import app.localstore.KeywordPrefStore2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import network.ApiHolder
import network.ContentServerInterceptor
import network.NetworkConnectionInterceptor
import network.RequestModifierInterceptor
import network.ResultConverterFactory

/**
 * The module's context is read directly by the two preference-store factories below.
 */
class AppComponent(@JvmField val module: AppModule) : BaseComponent() {
    /**
     * Same reference as this; it is handed to AppComponentHolder by retainedComponentBuilder().
     */
    val self: AppComponent = this
    @JvmField var preferencesProvider: Provider<KeywordPrefStore2>
    @JvmField var connectivityManagerProvider: Provider<ConnectivityManager>
    @JvmField var networkRequestProvider: Provider<NetworkRequest>
    var requestModifierProvider: Provider<RequestModifierInterceptor>
    var networkConnectionProvider: Provider<NetworkConnectionInterceptor>
    var loggingInterceptorProvider: Provider<HttpLoggingInterceptor>
    var okHttpClientProvider: Provider<OkHttpClient>
    var retrofitProvider: Provider<Retrofit>
    var apiInterfaceProvider: Provider<ApiInterface>
    @JvmField var remoteDataSourceProvider: Provider<ApiHolder>
    @JvmField var userManagerProvider: Provider<KeywordPrefStore>

    /**
     * Each id given here must match a branch in ComponentProvider.get(); an id with no branch
     * throws AssertionError on the first get(). The ids are not in numeric order, and the order of
     * assignment does not matter because DoubleCheck.provider does not call get(), so nothing is
     * built until a provider is first used.
     */
    init {
        preferencesProvider = DoubleCheck.provider(ComponentProvider<KeywordPrefStore2>(this, 0))
        connectivityManagerProvider = DoubleCheck.provider(ComponentProvider<ConnectivityManager>(this, 1))
        networkRequestProvider = DoubleCheck.provider(ComponentProvider<NetworkRequest>(this, 2))
        requestModifierProvider = DoubleCheck.provider(ComponentProvider<RequestModifierInterceptor>(this, 7))
        networkConnectionProvider = DoubleCheck.provider(ComponentProvider<NetworkConnectionInterceptor>(this, 8))
        loggingInterceptorProvider = DoubleCheck.provider(ComponentProvider<HttpLoggingInterceptor>(this, 9))
        okHttpClientProvider = DoubleCheck.provider(ComponentProvider<OkHttpClient>(this, 6))
        retrofitProvider = DoubleCheck.provider(ComponentProvider<Retrofit>(this, 5))
        apiInterfaceProvider = DoubleCheck.provider(ComponentProvider<ApiInterface>(this, 4))
        remoteDataSourceProvider = DoubleCheck.provider(ComponentProvider<ApiHolder>(this, 3))
        userManagerProvider = DoubleCheck.provider(ComponentProvider<KeywordPrefStore>(this, 10))
    }

    override fun inject() {}
    override fun retainedComponentBuilder(): AppComponentHolder {
        return AppComponentHolder(self)
    }

    /**
     * One provider class serves all eleven bindings, with providerId choosing what get() builds.
     * It caches nothing itself, so each direct get() builds a new object; the once-only behaviour
     * comes from the DoubleCheck wrappers in AppComponent.
     */
    class ComponentProvider<T>(component: AppComponent, id: Int) : Provider<T> {

        val component: AppComponent
        val providerId: Int

        init {
            this.component = component
            this.providerId = id
        }

        private fun getPreferences(): KeywordPrefStore2 {
            val context: Context = this.component.module.context
            // Fails fast with a NullPointerException if the module has no context.
            Preconditions.checkNotNull(context)
            // Both getPreferences() and getUserPreferences() share this one store through the
            // same provider.
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("IndiaTimesPref", Context.MODE_PRIVATE)
            return KeywordPrefStore2(sharedPreferences)
        }

        private fun getConnectivityManager(): ConnectivityManager {
            // Looks the service up by its string name and casts the result to ConnectivityManager.
            val connectivityManager = ModuleHelper.provideContext(this.component.module).getSystemService("connectivity") as ConnectivityManager
            return connectivityManager
        }

        /**
         * Returns null below API 24, so networkRequestProvider yields null on those devices and
         * its users must handle that.
         */
        private fun getNetworkRequest(): NetworkRequest? {
            if (Build.VERSION.SDK_INT >= 24) {
                val builder = NetworkRequest.Builder()
                builder.addTransportType(0)
                builder.addTransportType(1)
                val request = builder.build()
                return request
            } else {
                return null
            }
        }

        private fun getApiHolder(): ApiHolder {
            // Resolving apiInterfaceProvider triggers creation of Retrofit and then OkHttpClient
            // on first use.
            val apiHolder = ApiHolder(this.component.apiInterfaceProvider.get())
            return apiHolder
        }

        private fun getApiInterface(): ApiInterface {
            val retrofit = this.component.retrofitProvider.get()
            // Retrofit generates the ApiInterface implementation from the interface's annotations.
            return retrofit.create(ApiInterface::class.java)
        }

        private fun getRetrofit(): Retrofit {
            // The base URL ends with a slash, which Retrofit requires for resolving relative
            // endpoint paths. Gson conversion is wrapped by ResultConverterFactory before it is
            // registered.
            return Retrofit.Builder()
                    .client(this.component.okHttpClientProvider.get())
                    .baseUrl("https://app-api-navik.indiatimes.com/app/")
                    .addConverterFactory(ResultConverterFactory(GsonConverterFactory.create(Gson())))
                    .build()
        }

        private fun getOkHttpClient(): OkHttpClient {
            val requestModifierInterceptor = this.component.requestModifierProvider.get()
            val networkConnectionInterceptor = this.component.networkConnectionProvider.get()
            val loggingInterceptor = this.component.loggingInterceptorProvider.get()
            // OkHttp runs application interceptors in the order they are added, so each request
            // passes the connection interceptor first, then the request modifier, the logger and
            // ContentServerInterceptor, and responses come back in reverse.
            // ContentServerInterceptor is created here rather than taken from a provider.
            val builder = OkHttpClient.Builder()
                    .addInterceptor(networkConnectionInterceptor)
                    .addInterceptor(requestModifierInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(ContentServerInterceptor())
            val unit = TimeUnit.SECONDS
            // The three timeouts share the same duration
            builder.connectTimeout(60, unit)
            builder.readTimeout(60, unit)
            builder.writeTimeout(60, unit)
            return builder.build()
        }

        private fun getRequestModifier(): RequestModifierInterceptor {
            // This reads the shared preference store (id 0), so building the OkHttpClient also
            // creates that store if it does not exist yet.
            val preferences = this.component.preferencesProvider.get()
            val mapper = ContentRecordMapper.INSTANCE
            // The mapper is a shared singleton, and the check throws a NullPointerException if it
            // is missing.
            Preconditions.checkNotNull(mapper)
            val requestModifierInterceptor = RequestModifierInterceptor(preferences, mapper)
            return requestModifierInterceptor
        }

        private fun getNetworkConnection(): NetworkConnectionInterceptor {
            val networkConnectionInterceptor = NetworkConnectionInterceptor()
            return networkConnectionInterceptor
        }

        /**
         * With Level.NONE this interceptor passes calls through without logging anything.
         */
        private fun getLoggingInterceptor(): HttpLoggingInterceptor {
            val loggingInterceptor = HttpLoggingInterceptor()
            // The level is set after construction; the logger is the default one.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            return loggingInterceptor
        }

        /**
         * This is a separate store from KeywordPrefStore2, built with its own Gson instance.
         */
        private fun getUserManager(): KeywordPrefStore {
            val context: Context = this.component.module.context
            Preconditions.checkNotNull(context)
            return KeywordPrefStore(context, Gson())
        }

        /**
         * The casts to T are unchecked, so a wrong id-to-type pairing in init surfaces as a
         * ClassCastException where the caller uses the value, not here.
         */
        override fun get(): T {
            when (this.providerId) {
                0 -> {
                    val preferences = this.getPreferences()
                    return preferences as T
                }
                1 -> {
                    val connectivityManager = this.getConnectivityManager()
                    return connectivityManager as T
                }
                2 -> {
                    val networkRequest = this.getNetworkRequest()
                    return networkRequest as T
                }
                3 -> {
                    val apiHolder = this.getApiHolder()
                    return apiHolder as T
                }
                4 -> {
                    val apiInterface = this.getApiInterface()
                    return apiInterface as T
                }
                5 -> {
                    val retrofit = this.getRetrofit()
                    return retrofit as T
                }
                6 -> {
                    val okHttpClient = this.getOkHttpClient()
                    return okHttpClient as T
                }
                7 -> {
                    val requestModifier = this.getRequestModifier()
                    return requestModifier as T
                }
                8 -> {
                    val networkConnection = this.getNetworkConnection()
                    return networkConnection as T
                }
                9 -> {
                    val loggingInterceptor = this.getLoggingInterceptor()
                    return loggingInterceptor as T
                }
                10 -> {
                    val userManager = this.getUserManager()
                    return userManager as T
                }
            }
            // Reached only for an id outside 0 to 10.
            throw AssertionError(this.providerId)
        }
    }

    /** No service is injected, so a service component holds nothing. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // The service argument is ignored, and the builder returns itself.
        override fun service(service: Service): ServiceComponentBuilder = this

        override fun build(): ServiceComponent = object : ServiceComponent {}
    }

    /**
     * Returns an empty set, so no value is supplied for this option.
     */
    override fun getDisableFragmentGetContextFix(): ImmutableSet<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Goes through the DoubleCheck wrapper, so the SharedPreferences file is opened at most once
     * per component.
     */
    override fun getPreferences(): KeywordPrefStore2 {
        return this.preferencesProvider.get()
    }

    override fun getUserPreferences(): KeywordPrefStore2 {
        return this.preferencesProvider.get()
    }
}
