package com.gw.hmjcplaylet.free

import com.gw.hmjcplaylet.free.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import standin.host.HostRunner
import java.security.MessageDigest
import java.util.TreeMap

/** The request signing every call to the backend carries: SHA-256 over the sorted "k=v" pairs and the salt. */
@RunWith(HostRunner::class)
class SigningTest {
    private fun sha256(s: String) =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }

    @Test
    fun signsTheSortedPairsWithTheSalt() {
        val params = TreeMap(mapOf("userid" to "100001", "nt" to "1700000000", "channel" to "MFTSW"))
        assertEquals(sha256("channel=MFTSW&nt=1700000000&userid=100001&key=SIGN_KEY_PLACEHOLDER"), AppUtils.key_sort(params))
    }
}
