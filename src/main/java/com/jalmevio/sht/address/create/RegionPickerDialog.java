/*
 * Bottom sheet that walks through three region levels. It loads each level's list by the id of the
 * previous choice, starting with an empty id for the top level. RegionStepper tracks the level and
 * drives the title and back control through data binding. Each pick saves the shown list in
 * levelItems so stepping back restores it without a reload, and a load counter drops responses
 * that arrive after the user has moved on. After the third pick the three choices go to the
 * listener found in onAttach and the dialog closes.
 */
package com.jalmevio.sht.address.create;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.address.create.databinding.AddressRegionsDialogFragmentBinding;
import com.jalmevio.sht.address.create.databinding.AddressRegionsItemBinding;
import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.RegionInfo;
import com.jalmevio.sht.repo.SchedulerTransformer;

import java.util.List;

public class RegionPickerDialog extends BottomSheetDialogFragment {

  /**
   * Their count fixes the number of levels: levelItems, selectedRegions and the stepper are sized
   * from it, while onCreate fills exactly three lists and selectRegion reports three entries.
   */
  private static final String[] TITLES = new String[]{"请选择省份", "请选择城市", "请选择地区"};
  private static final int TITLE_COUNT = TITLES.length;

  public interface RegionSelectionListener {
    void onRegionsSelected(RegionInfo province, RegionInfo city, RegionInfo region);
  }

  AddressApi repo;
  ToastHelper toaster;

  /**
   * Set in onAttach from the parent fragment if there is one, else from the host activity; a host
   * that does not implement the interface makes the cast throw ClassCastException.
   */
  private RegionSelectionListener listener;

  private AdapterBuilder adapter;
  /**
   * Handed to the adapter in setupList; later steps change its contents through setItems and
   * clear, and never replace the object.
   */
  private ItemList<RegionInfo> currentItems = new ItemList<>();
  /**
   * Per-level lists saved when a choice is made, indexed by stepper step.
   */
  private final ItemList<RegionInfo>[] levelItems = new ItemList[TITLE_COUNT];
  private RegionStepper stepper;
  private RegionInfo[] selectedRegions = new RegionInfo[TITLE_COUNT];
  /** Bumped on each load and each step back, so only the latest load's response is shown. */
  private int loadCount;

  /**
   * Step 0 has nowhere to go back to. The counter is bumped first so that a load still pending for
   * the level being left is ignored. For example, at step 2 while districts load, going back moves
   * to step 1 and shows the city list saved when the city was picked.
   */
  private void stepBack() {
    if (stepper.getStep() == 0) {
      return;
    }
    loadCount++;
    stepper.previous();

    int step = stepper.getStep();
    currentItems.setItems(levelItems[step].getItems());
    adapter.notifyDataSetChanged();

    // previous only moves the step, so refresh is needed to update the title and back control.
    stepper.refresh();
  }

  private void setupList(RecyclerView recyclerView) {
    Context context = getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(context));

    recyclerView.addItemDecoration(
        new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

    // Each row binds its RegionInfo, and a row click passes that region to selectRegion.
    BindingDelegate<AddressRegionsItemBinding, RegionInfo> delegate =
        new BindingDelegate<AddressRegionsItemBinding, RegionInfo>() {

          @Override
          protected AddressRegionsItemBinding createBinding(LayoutInflater inflater,
                                                          ViewGroup parent) {
            return AddressRegionsItemBinding.inflate(inflater, parent, false);
          }

          @Override
          protected void bind(
              BindingViewHolder<AddressRegionsItemBinding> holder, RegionInfo data) {
            holder.binding.setRegion(data);
          }
        };
    delegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<AddressRegionsItemBinding>, RegionInfo>() {
      @Override
      public void onItemClick(View view, BindingViewHolder<AddressRegionsItemBinding> tBindingViewHolder,
                              RegionInfo regionInfo) {
        selectRegion(regionInfo);
      }
    });

    // The adapter holds currentItems, so notifyDataSetChanged after changing that list is what
    // redraws the rows.
    adapter = AdapterBuilder.builder()
        .addDelegate(delegate)
        .items(currentItems)
        .build();
    recyclerView.setAdapter(adapter);
  }

  private void selectRegion(RegionInfo region) {
    int step = stepper.getStep();
    selectedRegions[step] = region;

    // Saves this level's list before clearing so stepBack can restore it; the clear empties the
    // view while the next level loads.
    levelItems[step].setItems(currentItems.getItems());
    currentItems.clear();
    adapter.notifyDataSetChanged();

    // On the last step the listener gets all three choices and the dialog closes; otherwise the
    // step advances and the children of the chosen id are loaded.
    if (stepper.isLastStep()) {
      listener.onRegionsSelected(
          selectedRegions[0],
          selectedRegions[1],
          selectedRegions[2]);
      dismiss();
    } else {
      stepper.next();
      loadRegions(region.regionId);
    }
  }

  private void loadRegions(String regionId) {
    // Each call takes a new ticket from loadCount, and the consumer drops its result if a later
    // load or a step back has since bumped the counter; for example, with load 3 pending, a step
    // back makes the count 4 and load 3's result is discarded.
    final int load = ++loadCount;
    repo.getRegions(regionId)
        .flatMap(new ObjectResultMapper<List<RegionInfo>>())
        .compose(new SchedulerTransformer())
        .subscribe(
            new io.reactivex.functions.Consumer<List<RegionInfo>>() {
              @Override
              public void accept(List<RegionInfo> items) throws Exception {
                if (load != loadCount) {
                  return;
                }
                currentItems.setItems(items);
                adapter.notifyDataSetChanged();
                // next only hid the back control, so the new title and back control appear
                // together with the data.
                stepper.refresh();
              }
            });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Loading starts here, after onViewCreated has created the adapter and onCreate has injected
    // repo, so both exist when the response arrives.
    loadRegions("");
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Fragment fragment = getParentFragment();
    if (fragment != null) {
      this.listener = (RegionSelectionListener) fragment;
    } else {
      this.listener = (RegionSelectionListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection, the stepper and the per-level lists are set up here, before onViewCreated binds
    // the stepper and before any selection writes to levelItems.
    AddressCreateComponent2.builder()
        .setComponent(AppComponent.get())
        .build()
        .inject(this);

    stepper = new RegionStepper(TITLES);

    levelItems[0] = new ItemList<>();
    levelItems[1] = new ItemList<>();
    levelItems[2] = new ItemList<>();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.address_regions_dialog_fragment, container, false);
  }

  @Override
  public void onDetach() {
    // Clears the listener so the dialog keeps no reference to its host after detaching.
    this.listener = null;
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    AddressRegionsDialogFragmentBinding binding = AddressRegionsDialogFragmentBinding.bind(view);
    binding.setViewModel(stepper);

    setupList(binding.regionList);

    binding.titleText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            stepBack();
          }
        });

    // Closing dismisses the dialog without reporting anything to the listener.
    binding.closeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getDialog().dismiss();
          }
        });
  }
}
