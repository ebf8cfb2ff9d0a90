/*
 * Declares the three schedulers (computation, io, ui) that callers request by role.
 */
package com.sellania.kelib.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
