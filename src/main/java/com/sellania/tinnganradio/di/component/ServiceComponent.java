/*
 * Declares one inject method, which takes a SyncService.
 */
package com.sellania.tinnganradio.di.component;

import com.sellania.tinnganradio.service.SyncService;

public interface ServiceComponent {

    void inject(SyncService service);
}
