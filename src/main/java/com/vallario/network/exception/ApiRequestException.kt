package com.vallario.network.exception

/**
 * A business error: the server answered, but with a code that is not success.
 */
class ApiRequestException(val code: Int, override val message: String?) : Exception(message) {

    override fun toString(): String = "ApiRequestException(code=$code, message=$message)"
}
