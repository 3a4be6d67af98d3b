/*
 * Routes events by their exact runtime class to callbacks, through one PublishSubject per class.
 * The subjects live in static maps, so every RxBus instance shares them.
 */
package com.jalmevio.sht.repo;

import android.support.v4.util.ArrayMap;

import io.reactivex.functions.Consumer;

public class RxBus {
  private static final ArrayMap<Class<?>, io.reactivex.subjects.PublishSubject<Object>> subscribers = new ArrayMap<>();
  /**
   * Keyed by the Registration object itself, which does not override equals, so unsubscribe must
   * receive the same instance that was subscribed.
   */
  private static final ArrayMap<Registration, io.reactivex.disposables.Disposable> subscriptions = new ArrayMap<>();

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
    io.reactivex.subjects.PublishSubject<Object> subject = subscribers.get(eventType);
    if (subject == null) {
      subject = io.reactivex.subjects.PublishSubject.create();
      subscribers.put(eventType, subject);
    }
    io.reactivex.disposables.Disposable subscription = subject.subscribe(registration.callback);
    subscriptions.put(registration, subscription);
  }

  public void publish(Object event) {
    // The lookup uses event.getClass(), so a callback registered for a supertype does not receive
    // subclass events. When no subject exists for the class, the event is dropped.
    io.reactivex.subjects.PublishSubject<Object> aSubject = subscribers.get(event.getClass());
    if (aSubject != null) {
      aSubject.onNext(event);
    } else {
      System.out.println("publishSubject is null!");
    }
  }

  public void unsubscribe(Registration registration) {
    //取消订阅的该事件观察者
    io.reactivex.disposables.Disposable subscription = subscriptions.remove(registration);
    // A registration that was never subscribed yields null here, and nothing is disposed.
    if (subscription != null) {
      subscription.dispose();
    }
    Class eventType = registration.eventType;
    io.reactivex.subjects.PublishSubject aSubject = subscribers.get(eventType);
    System.out.println("hasObservers = " + aSubject.hasObservers());
    //所有该事件的订阅者都取消订阅了，就删除
    if (!aSubject.hasObservers()) {
      subscribers.remove(eventType);
    }
  }
}
