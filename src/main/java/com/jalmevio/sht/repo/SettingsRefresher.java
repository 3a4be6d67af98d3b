/*
 * Fetches dashboard counts from AgentApi and publishes them on the RxBus, so callbacks registered
 * for MessageCartCount receive them on the main thread.
 */
package com.jalmevio.sht.repo;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.MessageCartCount;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SettingsRefresher implements Refresher {

  private AgentApi api;
  private RxBus bus;

  public SettingsRefresher(AgentApi api, RxBus bus) {
    this.api = api;
    this.bus = bus;
  }

  @Override public void refresh() {
    api.getDashboardData().flatMap(
        new Function<ApiResponse<MessageCartCount>, io.reactivex.ObservableSource<MessageCartCount>>() {
          @Override
          public io.reactivex.ObservableSource<MessageCartCount> apply(ApiResponse<MessageCartCount>
              messageCartCountApiResponse)
              throws Exception {
            // A response without data still publishes a newly constructed MessageCartCount, so
            // every successful response produces one event.
            return messageCartCountApiResponse.data == null
                ? io.reactivex.Observable.just(new MessageCartCount())
                : io.reactivex.Observable.just((MessageCartCount) messageCartCountApiResponse.data);
          }
        }
    ).compose(new SchedulerTransformer())
        .subscribe(new Consumer<MessageCartCount>() {
          @Override public void accept(MessageCartCount messageCartCount)
              throws Exception {
            // The event is published under MessageCartCount's exact class; if nothing is
            // subscribed for that class, RxBus drops it.
            bus.publish(messageCartCount);
          }
        });
  }

}
