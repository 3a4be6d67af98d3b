/*
 * Loads one page of messages for the paged list. The base PagedRepository supplies a PageCounter,
 * and loadPage asks AgentApi for that page and page size. ListResultMapper unwraps the response
 * into a list of MessageInfo, and each entry becomes a MessageItemViewModel.
 */
package com.jalmevio.sht.message;

import io.reactivex.ObservableSource;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.MessageInfo;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

public class MessageRepository extends PagedRepository<MessageItemViewModel> {

    private AgentApi api;

    public MessageRepository(AgentApi api) {
        this.api = api;
    }

    @Override
    protected io.reactivex.Observable<List<MessageItemViewModel>> loadPage(boolean first, PageCounter counter) {
        return api.getDisMessages(counter.getPage(), counter.getPageSize())
                .flatMap(new ListResultMapper())
                .flatMap(new io.reactivex.functions.Function<List<MessageInfo>, ObservableSource<? extends List<MessageItemViewModel>>>() {
                    @Override
                    public ObservableSource<? extends List<MessageItemViewModel>> apply(List<MessageInfo> messages) throws Exception {
                        // One view model is made per message, in the same order; an empty page
                        // yields an empty list, which is still emitted as one item.
                        List<MessageItemViewModel> models = new ArrayList<MessageItemViewModel>();
                        for (MessageInfo message : messages) {
                            models.add(new MessageItemViewModel(message));
                        }
                        // Emitting the whole list as a single item keeps each page to one
                        // emission.
                        return io.reactivex.Observable.just(models);
                    }
                });
    }
}
