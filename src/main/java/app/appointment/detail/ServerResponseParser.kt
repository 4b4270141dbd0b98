/*
 * Turns server error response bodies into ApiConstants.ErrorCode values, either as a list read
 * from an array nested under the model-state object or as one code from an "error" field. Any
 * parsing failure is rethrown as ApiException with the original message.
 */
package app.appointment.detail

import api.network.ApiConstants
import net.quavotia.ApiException
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class ServerResponseParser {

    fun parseErrors(text: String): List<ApiConstants.ErrorCode> {
        try {
            val json = JSONTokener(text).nextValue() as JSONObject
            val activationCode: JSONArray = json.getJSONObject(ApiConstants.modelStateKey)
                .getJSONArray(ApiConstants.activationCodeParam)
            val outputList = arrayListOf<ApiConstants.ErrorCode>()

            // Each element must be an object whose code is read with getString and converted by
            // toInt, so a non-numeric value throws and ends the whole parse.
            for(errorCodeIndex in 0 until activationCode.length()) {
                val errorCode = activationCode.getJSONObject(errorCodeIndex)
                    .getString(ApiConstants.errorCodeKey).toInt()
                outputList.add(ApiConstants.ErrorCode.fromCode(errorCode))
            }

            return outputList
        } catch (exception: Exception) {
            exception.message
            throw ApiException(exception.message)
        }
    }

    fun parseErrorCode(text: String): ApiConstants.ErrorCode {
        try {
            val json = JSONObject(text)
            // For example, {"error":"12"} yields fromCode(12).
            val errorCode = ApiConstants.ErrorCode.fromCode(json.getString("error").toInt())
            return errorCode
        } catch (exception: Exception) {
            throw ApiException(exception.message)
        }
    }
}
