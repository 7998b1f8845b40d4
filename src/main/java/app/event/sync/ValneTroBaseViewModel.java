/*
 * Backs one feature's history list. The constructor restores the saved sort order, builds a query
 * and a data flow for it, and exposes LiveData gates derived from the sort state, the items, the
 * loading flag and the hide flag. It then launches LoadItemsJob and HiddenPackagesJob in the view
 * model scope. A sort change goes through setSortState, which saves the order and calls
 * reloadQuery; reloadQuery rebuilds the query and data source and replaces the load job. The item
 * actions (clear, hide or show a package, open App info) each launch their own job.
 */
package app.event.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;

import app.util.ContextHolder;
import app.valnetro.settings.EventHistoryRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.history.HistorySort;
import app.history.HistoryViewItem;
import app.history.HistoryViewItemQuery;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import app.data.events.EventRuleDao;

import app.detail.EventsModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import app.history2.PackageFlowAdapter;
import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.analytics2.LogPreferenceLabels;

import app.history2.HistoryCheckedContinuation;
import app.history2.HistoryFlowAdapter;
import app.history2.HistoryQueryFlowAdapter;
import app.history2.HistoryScenario;

import coroutines.CoroutineUtils;

/**
 * Shared state for one feature's history list: sort order, item list, hidden packages and the gates
 * derived from them.
 */
public abstract class ValneTroBaseViewModel extends ViewModel {
   public final EventsModel eventsModel;
   public final ContextHolder sortOrderStore;
   public final EventHistoryRepository historyRepository;
   public final CoroutineDispatcher defaultDispatcher;
   public final ThumbnailSource thumbnailSource;
   public final EventRuleDao eventRuleDao;
   public final CoroutineDispatcher ioDispatcher;
   public final boolean valneTroEnabled;
   public final ContextHolder logContextHolder;
   public final String module;
   public final String function;
   public final boolean hidden;
   /**
    * Starts as true; ResultCollector kind 1 posts false here after it sets itemsState.
    */
   public final MutableLiveData<Boolean> isLoading;
   public final String featureKey;
   /**
    * setSortState writes this together with lastSortState and the stored code.
    */
   public SortState sortState;
   public String searchText;
   public String packageFilter;
   public SortState lastSortState;
   public boolean hideHiddenApps;
   /**
    * Snapshot of the sort and filters, rebuilt by reloadQuery.
    */
   public HistoryViewItemQuery currentQuery;
   /**
    * Built from currentQuery by createDataSource; reloadQuery replaces it together with loadJob.
    */
   public Flow currentDataSource;
   public final MutableLiveData<Boolean> hideHiddenAppsState;
   public final MutableLiveData<SortState> sortStateLive;
   /**
    * Holds the items and starts as an empty list; the item LiveData gates are all mapped from it.
    */
   public final MutableStateFlow itemsState;
   public final ModeTransformFlow hiddenPackagesFlow;
   /**
    * Starts as an empty set; ResultCollector kind 0 writes into it.
    */
   public final MutableStateFlow hiddenPackages;
   public final String prefsName;
   public final int titleRes;
   public final int infoRes;
   public final int helpRes;
   public final LiveData<Boolean> timestampSortEnabled;
   public final LiveData<Boolean> packageSortEnabled;
   public final LiveData<Boolean> extraSortEnabled;
   public final LiveData<Boolean> hasItems;
   public final LiveData<SortState> sortStateSelector;
   public final LiveData<Boolean> loadingSelector;
   public final LiveData<List> itemsSelector;
   public final LiveData<Boolean> emptySelector;
   public final LiveData<Boolean> showHiddenAppsVisible;
   public final LiveData<Boolean> hideHiddenAppsVisible;
   public final int labelRes;
   /**
    * Kept so that reloadQuery can cancel it before it launches the next LoadItemsJob.
    */
   public Job loadJob;
   // Read by the history screen: the package whose App info a tap opens, a toast text, and
   // whether the help item shows (every feature has a help text).
   public final MutableLiveData<String> appInfoPackage = new MutableLiveData<>();
   public final MutableLiveData<Integer> messageResId = new MutableLiveData<>();
   public final MutableLiveData<Boolean> helpMenu = new MutableLiveData<>(Boolean.TRUE);

   public ValneTroBaseViewModel(EventsModel eventsModel, ContextHolder sortOrderStore, HistoryScenario valneTroFeature, EventHistoryRepository historyRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean valneTroEnabled, ContextHolder logContextHolder) {
      super();
      // Every object argument is checked first, so a null throws before any field is set or any
      // job is started.
      Intrinsics.checkNotNullParameter(eventsModel, "eventsModel");
      Intrinsics.checkNotNullParameter(sortOrderStore, "sortOrderStore");
      Intrinsics.checkNotNullParameter(valneTroFeature, "valneTroFeature");
      Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
      Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
      Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
      Intrinsics.checkNotNullParameter(thumbnailSource, "thumbnailSource");
      Intrinsics.checkNotNullParameter(eventRuleDao, "eventRuleDao");
      Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
      Intrinsics.checkNotNullParameter(logContextHolder, "logContextHolder");
      this.eventsModel = eventsModel;
      this.sortOrderStore = sortOrderStore;
      this.historyRepository = historyRepository;
      this.defaultDispatcher = defaultDispatcher;
      this.thumbnailSource = thumbnailSource;
      this.eventRuleDao = eventRuleDao;
      this.ioDispatcher = ioDispatcher;
      this.valneTroEnabled = valneTroEnabled;
      this.logContextHolder = logContextHolder;
      this.module = valneTroFeature.module;
      this.function = valneTroFeature.function;
      this.hidden = valneTroFeature.isHidden;
      this.isLoading = new MutableLiveData(Boolean.TRUE);
      // Example: module "a" and function "b" give "a_b"; setSortState uses the same key.
      this.featureKey = this.module + "_" + this.function;
      int storedCode = sortOrderStore.getInt(this.featureKey);

      // Restore the stored sort order, falling back to timestamp order
      SortState[] values = SortState.values();
      int length = values.length;
      int index = 0;
      SortState loaded;
      // Linear scan for the first SortState whose code equals storedCode. If no value matches,
      // index reaches length and the loop exits with SORT_TIMESTAMP.
      while (true) {
         if (index >= length) {
            loaded = SortState.SORT_TIMESTAMP;
            break;
         }
         loaded = values[index];
         if (loaded.code == storedCode) {
            break;
         }
         index++;
      }

      this.sortState = loaded;
      this.searchText = "";
      this.packageFilter = "";
      this.lastSortState = loaded;
      // Hidden apps start out hidden, and hideHiddenAppsState is seeded from this value.
      this.hideHiddenApps = true;
      // createQuery reads searchText, hideHiddenApps and packageFilter, so they must be assigned
      // before this call.
      this.currentQuery = this.createQuery(loaded);
      this.currentDataSource = this.createDataSource(this.currentQuery);
      this.hideHiddenAppsState = new MutableLiveData(Boolean.valueOf(this.hideHiddenApps));
      this.sortStateLive = new MutableLiveData(this.sortState);
      this.itemsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      // asLiveData delivers the items on mainDispatcher. hasItems, itemsSelector and emptySelector
      // all map this one LiveData.
      LiveData items = FlowLiveDataConversions.asLiveData(this.itemsState, mainDispatcher);

      // Rules for this module and function are observed on ioDispatcher.
      Flow flow = FlowKt.flowOn(this.eventRuleDao.getRules(this.module, this.function), this.ioDispatcher);

      // Wraps the rule flow with mode 0. It is a separate object from hiddenPackages, which starts
      // as an empty set.
      this.hiddenPackagesFlow = new ModeTransformFlow(flow, 0);
      this.hiddenPackages = StateFlowKt.MutableStateFlow(SetsKt.emptySet());

      this.prefsName = valneTroFeature.prefsName;

      this.titleRes = valneTroFeature.titleRes;

      this.infoRes = valneTroFeature.infoRes;

      this.helpRes = valneTroFeature.helpRes;

      // Each sort gate is true when its feature flag is set and the current sort is not the
      // excluded one: timestamp uses hasSwitch, package uses hasSubtitle and extra uses isHidden.
      // Example: hasSwitch true with SORT_TIMESTAMP gives timestampSortEnabled false.
      this.timestampSortEnabled = Transformations.map(this.sortStateLive, new FeatureGate(valneTroFeature, 3));
      this.packageSortEnabled = Transformations.map(this.sortStateLive, new FeatureGate(valneTroFeature, 2));
      this.extraSortEnabled = Transformations.map(this.sortStateLive, new FeatureGate(valneTroFeature, 1));
      // True only when the feature's isDefault is set and the list is not empty.
      this.hasItems = Transformations.map(items, new FeatureGate(valneTroFeature, 0));
      this.sortStateSelector = Transformations.map(this.sortStateLive, ListSelector.SORT_STATE);
      this.loadingSelector = Transformations.map(this.isLoading, ListSelector.LOADING);
      this.itemsSelector = Transformations.map(items, ListSelector.ITEMS);
      this.emptySelector = Transformations.map(items, ListSelector.IS_EMPTY);
      // Both gates read hideHiddenAppsState and valneTroEnabled; with valneTroEnabled false, both are
      // false.
      this.showHiddenAppsVisible = Transformations.map(this.hideHiddenAppsState, new OwnerPredicate(this, 0));
      this.hideHiddenAppsVisible = Transformations.map(this.hideHiddenAppsState, new OwnerPredicate(this, 1));
      Integer label = (Integer) ((Map) LogPreferenceLabels.detailLabels).get(valneTroFeature);
      // A feature with no entry in detailLabels gets labelRes 0.
      this.labelRes = label != null ? label.intValue() : 0;
      // Both jobs run in the view model scope on defaultDispatcher, so they are cancelled when the
      // view model is cleared.
      loadJob = BuildersKt.launch(
        ViewModelKt.getViewModelScope(this),
        this.defaultDispatcher,
        CoroutineStart.DEFAULT,
        (scope, c) -> new LoadItemsJob(this).invoke(c));
       BuildersKt.launch(
               ViewModelKt.getViewModelScope(this),
               this.defaultDispatcher,
               CoroutineStart.DEFAULT,
               (scope, c) -> new HiddenPackagesJob(this).invoke(c));
   }

   @Override
   public void onCleared() {
      // The badge reset runs outside the cleared scope, logged under "resetBadgeOnEvents" if it
      // passes 100000 ms.
      CoroutineUtils.INSTANCE.launchWithTimeout(100000L, "resetBadgeOnEvents", (scope, c) -> new ClearBadgeJob(this).invoke(c));
   }

   public final HistoryViewItemQuery createQuery(SortState sortState) {
      HistorySort sort;
      // Maps by SortState ordinal: 0 to TIMESTAMP, 1 to PACKAGE, 2 to PACKAGE_DETAIL, 3 to EXTRA
      // and 4 to EXTRA_DETAIL. The SortState declaration order therefore decides the sort, and any
      // further value throws NoWhenBranchMatchedException.
      switch (sortState.ordinal()) {
         case 0:
            sort = HistorySort.TIMESTAMP;
            break;
         case 1:
            sort = HistorySort.PACKAGE;
            break;
         case 2:
            sort = HistorySort.PACKAGE_DETAIL;
            break;
         case 3:
            sort = HistorySort.EXTRA;
            break;
         case 4:
            sort = HistorySort.EXTRA_DETAIL;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // The query captures searchText, hideHiddenApps and packageFilter now; later changes need a new
      // query.
      return new HistoryViewItemQuery(sort, this.searchText, this.hideHiddenApps, this.packageFilter);
   }

   public final Flow createDataSource(HistoryViewItemQuery targetQuery) {
      Intrinsics.checkNotNullParameter(targetQuery, "query");
      Flow adapter;

      // Each update of the repository's event flow or hidden-package flow is combined through a
      // HistoryCheckedContinuation bound to this query.
      Flow eventFlow = FlowKt.combine(historyRepository.eventFlow,
              historyRepository.hiddenPackages,
              new HistoryCheckedContinuation(targetQuery, null));

      // The adapter is chosen by HistorySort ordinal. Ordinals 0 and 3 use HistoryFlowAdapter with
      // mode 0 or 1, ordinal 1 uses PackageFlowAdapter, and ordinals 2 and 4 use
      // HistoryQueryFlowAdapter, which also receives the query. Any other ordinal throws.
      switch (targetQuery.sort.ordinal()) {
         case 0:
            adapter = new HistoryFlowAdapter(eventFlow, historyRepository, 0);
            break;
         case 1:
            adapter = new PackageFlowAdapter(eventFlow, historyRepository);
            break;
         case 2:
            adapter = new HistoryQueryFlowAdapter(eventFlow, historyRepository, targetQuery, 0);
            break;
         case 3:
            adapter = new HistoryFlowAdapter(eventFlow, historyRepository, 1);
            break;
         case 4:
            adapter = new HistoryQueryFlowAdapter(eventFlow, historyRepository, targetQuery, 1);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return adapter;
   }

   public void onRefresh() {
   }

   public final void reloadQuery() {
      // This reads sortState and the current filter fields, so callers must set those before
      // calling it.
      this.currentQuery = this.createQuery(this.sortState);
      // The job for the old query is cancelled before the new data source and LoadItemsJob replace
      // it in the fields.
      this.loadJob.cancel(null);
      this.currentDataSource = this.createDataSource(this.currentQuery);
      this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.defaultDispatcher, CoroutineStart.DEFAULT, (scope, c) -> new LoadItemsJob(this).invoke(c));
      // postValue, rather than setValue, lets this run off the main thread; the sort gates update
      // on the next main-thread dispatch.
      this.sortStateLive.postValue(this.sortState);
   }

   public final void setSortState(SortState state) {
      this.sortState = state;
      this.lastSortState = state;
      // Saved under featureKey using the state's code, which is the same key and code the
      // constructor reads back.
      this.sortOrderStore.putInt(this.featureKey, state.code);
      this.reloadQuery();
   }

   /** Clear this feature: deletes its events. */
   public final void clearHistory() {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.defaultDispatcher, CoroutineStart.DEFAULT, (scope, c) -> new DeleteAllForKeyJob(this).invoke(c));
   }

   /** Long press: hides the item's package from this feature's list, or shows it again. */
   public final void setPackageHidden(HistoryViewItem item, boolean hidden) {
      // This runs on ioDispatcher, while the other actions use defaultDispatcher.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.ioDispatcher, CoroutineStart.DEFAULT, hidden ? new HidePackageCoroutine(this, item, null) : new ShowPackageCoroutine(this, item, null));
   }

   /** Opens the system App info of the item's package, or shows a toast if it is gone. */
   public final void openAppInfo(HistoryViewItem item) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.defaultDispatcher, CoroutineStart.DEFAULT, (scope, c) -> new OpenAppInfoJob(this, item).invoke(c));
   }
}
