package com.yy.mobile.uniondif

import com.teldafen.mobile.spdt.annotation.SpdtExpect

/**
 * Only a namespace for AppIds; the actuals live in the appidconfig package.
 */
object AppIdConfig {
    /**
     * The flavor's app ids, resolved through SpdtProxy.
     */
    @SpdtExpect
    interface AppIds
}
