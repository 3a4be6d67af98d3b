package com.jalmevio.sht.message;

import c.a.k;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.MessageInfo;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads pages of messages from AgentApi and turns each MessageInfo into one MessageItemViewModel.
 */
public class MessageRepository extends PagedRepository<MessageItemViewModel> {

    private AgentApi api;

    public MessageRepository(AgentApi api) {
        this.api = api;
    }

    @Override
    protected c.a.i<List<MessageItemViewModel>> loadPage(boolean first, PageCounter counter) {
        return api.getDisMessages(counter.getPage(), counter.getPageSize())
                .a(new ListResultMapper())
                .a(new c.a.d.e_2<List<MessageInfo>, k<? extends List<MessageItemViewModel>>>() {
                    @Override
                    public k<? extends List<MessageItemViewModel>> a(List<MessageInfo> messages) throws Exception {
                        // Keeps the server order. An empty page maps to an empty list.
                        List<MessageItemViewModel> models = new ArrayList<MessageItemViewModel>();
                        for (MessageInfo message : messages) {
                            models.add(new MessageItemViewModel(message));
                        }
                        return c.a.i.a(models);
                    }
                });
    }
}
