package app.lms

import android.content.Context
import auth.AccessTokenResult
import auth.AccountInfo
import com.google.gson.Gson
import com.samsung.android.app.find.R
import com.samsung.android.app.find.external.account_sa.lms.LmsRequest
import log.Logger
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID

object LmsSender {

    suspend fun sendLms(
        context: Context,
        info: AccountInfo,
        token: AccessTokenResult,
        name: String,
    ): Boolean {
        val accessToken: String = token.accessToken
        // The account's userId is used both as the userID path value and as the interceptor's
        // second argument.
        val applicationId: String = info.userId
        val baseUrl: String = info.apiHost

        var maskedName = "*"

        //message 만드는 부분
        val sb = StringBuilder()
            .append(context.getString(R.string.find_my_sns_message_registered))
            .append("\n\n")
        // Keeps the first and last characters and stars the rest: "Alice" becomes "A***e", "Al"
        // becomes "A*", and a one-character or empty name becomes "*".
        maskedName = if (name.length >= 3) {
            (name[0].toString() + "*".repeat(name.length - 2)) + name[name.length - 1]
        } else if (name.length == 2) {
            (name[0].toString() + "*")
        } else {
            "*"
        }
        Logger.debug("LmsSender", "getMaskedName", "masked name:$maskedName")
        sb.append(
            context.getString(
                R.string.find_my_sns_message_dear_user,
                maskedName,
                context.getString(R.string.app_name_title),
                context.getString(R.string.more_knox_device_trust_settings_title)
            )
        ).append("\n")
            .append(context.getString(R.string.find_my_sns_message_thank_you))


        val message: String = sb.toString()

        // The message is built before this check, but with an empty token nothing is sent and the
        // result is false.
        if (accessToken.isEmpty()) {
            Logger.warn("LmsSender", "sendLms", "accessToken is null")
            return false
        }
        //여기서부터는 api전송하는 부분
        val baseUrl2 = "https://$baseUrl"
        val authInterceptor = AuthHeaderInterceptor(accessToken, applicationId)

        // If building the client throws, client stays null, every later step short-circuits
        // through ?., and the method returns false.
        val client: OkHttpClient? = try {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(authInterceptor)
            builder.build()
        } catch (_: Exception) {
            null
        }

        val retrofit: Retrofit? = client?.let { okClient ->
            Retrofit.Builder()
                .baseUrl(baseUrl2)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(okClient)
                .build()
        }

        val api = retrofit?.create(LmsApi::class.java)
        val res: Response<Unit>? = api?.let { lmsApi ->
            lmsApi.sendMessage(
                applicationId,
                LmsRequest(
                    UUID.randomUUID().toString(),
                    message
                )
            )
        }

        Logger.info("LmsSender", "sendLms", "response=$res")

        // A null response only happens when the client or Retrofit could not be built.
        return res != null && res.isSuccessful
    }

}
