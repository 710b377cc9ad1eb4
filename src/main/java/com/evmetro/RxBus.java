package com.evmetro;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus (RxJava2). Callers reach it as WhatsApplication.rxBus, eventRelay,
 * eventBus(), getEventBus(), getBus() and AppContext.getEventBus(), and post or read it under the
 * names they use: post/send/publish and toObservable/getEvent/getEvents.
 */
public class RxBus {

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public void post(Object event) {
        subject.onNext(event);
    }

    public void send(Object event) {
        post(event);
    }

    public void publish(Object event) {
        post(event);
    }

    public Observable<Object> toObservable() {
        return subject;
    }

    public Observable<Object> getEvent() {
        return subject;
    }

    public Observable<Object> getEvents() {
        return subject;
    }
}
