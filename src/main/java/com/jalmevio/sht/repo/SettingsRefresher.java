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
    api.getDashboardData().a(
        new Function<ApiResponse<MessageCartCount>, c.a.k<MessageCartCount>>() {
          @Override
          public c.a.k<MessageCartCount> apply(ApiResponse<MessageCartCount>
              messageCartCountApiResponse)
              throws Exception {
            return messageCartCountApiResponse.data == null
                ? c.a.i.a(new MessageCartCount())
                : c.a.i.a((MessageCartCount) messageCartCountApiResponse.data);
          }
        }
    ).a(new SchedulerTransformer())
        .c(new Consumer<MessageCartCount>() {
          @Override public void accept(MessageCartCount messageCartCount)
              throws Exception {
            bus.publish(messageCartCount);
          }
        });
  }

}
