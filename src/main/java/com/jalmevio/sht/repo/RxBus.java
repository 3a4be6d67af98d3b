package com.jalmevio.sht.repo;

import android.support.v4.util.ArrayMap;

import io.reactivex.functions.Consumer;

public class RxBus {
  private static final ArrayMap<Class<?>, c.a.h.a_2<Object>> subscribers = new ArrayMap<>();
  private static final ArrayMap<Registration, c.a.b.b_2> subscriptions = new ArrayMap<>();

  public static class Registration<T> {
    public Class<T> eventType;
    public final Consumer<T> callback;

    public Registration(Class<T> eventType, Consumer<T> callback) {
      this.eventType = eventType;
      this.callback = callback;
    }
  }

  public void subscribe(Registration registration) {
    Class eventType = registration.eventType;
    c.a.h.a_2<Object> subject = subscribers.get(eventType);
    if (subject == null) {
      subject = c.a.h.a_2.d();
      subscribers.put(eventType, subject);
    }
    c.a.b.b_2 subscription = subject.a(registration.callback);
    subscriptions.put(registration, subscription);
  }

  public void publish(Object event) {
    c.a.h.a_2<Object> aSubject = subscribers.get(event.getClass());
    if (aSubject != null) {
      aSubject.a(event);
    } else {
      System.out.println("publishSubject is null!");
    }
  }

  public void unsubscribe(Registration registration) {
    //取消订阅的该事件观察者
    c.a.b.b_2 subscription = subscriptions.get(registration);
    if (subscription != null) {
      subscription.a();
    }
    Class eventType = registration.eventType;
    c.a.h.a_2 aSubject = subscribers.get(eventType);
    System.out.println("hasObservers = " + aSubject.e());
    //所有该事件的订阅者都取消订阅了，就删除
    if (!aSubject.e()) {
      subscribers.remove(eventType);
    }
  }
}
