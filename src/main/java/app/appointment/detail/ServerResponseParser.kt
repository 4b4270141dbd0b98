package app.appointment.detail

import api.network.ServerConstants
import net.quavotia.ApiException
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class ServerResponseParser {

    /**
     * Expects model state, then activation code, as an array of objects whose error code is a
     * numeric string. Any missing key, wrong type or non-numeric code is rethrown as ApiException
     * with the original message.
     */
    fun parseErrorCodes(text: String): List<ServerConstants.Error> {
        try {
            val json = JSONTokener(text).nextValue() as JSONObject
            val activationCode: JSONArray = json.getJSONObject(ServerConstants.PARAM_MODEL_STATE)
                .getJSONArray(ServerConstants.PARAM_ACTIVATION_CODE)
            val outputList = arrayListOf<ServerConstants.Error>()

            for(errorCodeIndex in 0 until activationCode.length()) {
                val errorCode = activationCode.getJSONObject(errorCodeIndex)
                    .getString(ServerConstants.PARAM_ERROR_CODE).toInt()
                outputList.add(ServerConstants.Error.valueOf(errorCode))
            }

            return outputList
        } catch (exception: Exception) {
            exception.message
            throw ApiException(exception.message)
        }
    }

    /**
     * Reads the numeric code from the "error" field; failures become ApiException.
     */
    fun parseErrorCode(text: String): ServerConstants.Error {
        try {
            val json = JSONObject(text)
            val errorCode = ServerConstants.Error.valueOf(json.getString("error").toInt())
            return errorCode
        } catch (exception: Exception) {
            throw ApiException(exception.message)
        }
    }
}
