/*
 * Implements DataSource by only holding the AgentApi it is given.
 */
package com.jalmevio.sht.repo;

import com.jalmevio.sht.api.AgentApi;

public class RepositoryImpl implements DataSource{
  public RepositoryImpl(AgentApi api) {
    this.api = api;
  }

  private AgentApi api;
}
