package com.jalmevio.sht.repo;

import c.a.l;

public class SchedulerTransformer<T> implements l<T, T> {
  @Override public c.a.k<T> a(c.a.i<T> upstream) {
    return upstream.b(c.a.g.a_2.b()).a(c.a.a.b.a_2.a());
  }
}
