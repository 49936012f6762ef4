package com.vallario.network.data;

import androidx.annotation.Nullable;

/**
 * The envelope every API answer is parsed into. Each module's ResponseBean maps its own JSON fields
 * onto these getters; the request layer reads only these.
 */
public abstract class BaseResponseBean<T> {

    /** Business code of the answer. */
    public abstract int getCode();

    /** True when the server reports the call as done; anything else takes the business-error path. */
    public abstract boolean isSucceed();

    @Nullable
    public abstract T getBody();

    @Nullable
    public abstract String getMessage();

    public abstract long getTimestamp();
}
