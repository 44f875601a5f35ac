/*
 * Retries only on an IOException and only while the count is 2 or less: counts 1 and 2 retry,
 * count 3 stops.
 */
package com.teldafen.mobile.meipai.template.audience

import io.reactivex.functions.BiPredicate
import java.io.IOException

object QueryRetryPredicate : BiPredicate<Int, Throwable> {
    override fun test(retries: Int, error: Throwable) = retries <= 2 && error is IOException
}
