package com.yy.mobile.util.taskexecutor.smartdns;

import com.yy.mobile.util.taskexecutor.YYTaskExecutorHelper;

import java.util.concurrent.Executor;

/**
 * Runs the GSLB SDK's tasks on the shared IO pool.
 */
public class GSLBDnsExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        // INSTANCE is how Java reaches the Kotlin object.
        YYTaskExecutorHelper.INSTANCE.getIOThreadPool().execute(task);
    }
}
