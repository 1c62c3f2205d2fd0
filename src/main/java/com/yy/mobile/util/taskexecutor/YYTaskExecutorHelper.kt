package com.yy.mobile.util.taskexecutor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object YYTaskExecutorHelper {
    /**
     * A cached pool has no thread limit and reuses idle threads, so blocking tasks never wait in a
     * queue.
     */
    private val ioThreadPool: ExecutorService = Executors.newCachedThreadPool()

    /**
     * The shared pool for IO work, such as network calls.
     */
    fun getIOThreadPool(): ExecutorService = ioThreadPool
}
