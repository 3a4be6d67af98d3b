package com.jalmevio.sht.mine.sale.bounty.rules;

import com.jalmevio.sht.api.AgentApi;

public final class RulesFragment_MembersInjector implements b.a_2<RulesFragment> {
    private final javax.a.a_2<AgentApi> provider;

    public RulesFragment_MembersInjector(javax.a.a_2<AgentApi> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static b.a_2<RulesFragment> create(javax.a.a_2<AgentApi> provider) {
        return new RulesFragment_MembersInjector(provider);
    }

    @Override
    public void a(RulesFragment rulesFragment) {
        // A null fragment throws instead of being skipped.
        if (rulesFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so every fragment gets its own lookup.
        rulesFragment.repository = provider.b();
    }
}
