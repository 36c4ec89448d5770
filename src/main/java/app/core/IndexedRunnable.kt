package app.core

import okhttp3.ConnectionPool

/** Fecha as conexões guardadas do cliente, para as próximas usarem o novo modo de DNS (AppHelpers.setDnsMode). */
class IndexedRunnable(@Suppress("UNUSED_PARAMETER") tag: Int, private val pool: ConnectionPool) : Runnable {
    override fun run() = pool.evictAll()
}
