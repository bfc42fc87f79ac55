/*
 * Keeps the ordered callbacks for one query event type, plus the subset that must run on the UI
 * thread, and fires them in order through executeFor. Most List methods forward to the wrapped
 * ArrayList. The removal methods also drop the UI-thread mark, while add without the flag, set and
 * addAll leave callbacks unmarked. executeFor gives each callback the event that the previous one
 * chose through replaceBy.
 */
package com.evvetia.mobile.component.http.http.events;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Liste de callbacks
 */
public class CallbackList implements List<Callback<? extends QueryEvent>>, Cloneable {

    /**
     * Liste des callback séquentiels (que l'on déclenche un à un en attendant qu'il termine son execution
     */
    private List<Callback<? extends QueryEvent>> wrappedList = new ArrayList<>();

    /**
     * Indique si un callback doit utiliser le thread UI pour s'éxécuter
     */
    private Set<Callback<? extends QueryEvent>> useUiThread = new HashSet<>();

    /**
     * Type d'évenement pour la liste
     */
    private QueryEventType queryEventType;

    public CallbackList(QueryEventType queryEventType) {
        this.queryEventType = queryEventType;
    }

    public boolean add(Callback<? extends QueryEvent> queryEventCallback) {
        return wrappedList.add(queryEventCallback);
    }

    /**
     * Because useUiThread is a set, adding the same callback twice leaves one mark that covers
     * both entries.
     */
    public boolean add(Callback<? extends QueryEvent> queryEventCallback, boolean useUiThread) {
        if (useUiThread) this.useUiThread.add(queryEventCallback);
        return wrappedList.add(queryEventCallback);
    }

    @Override
    public boolean addAll(int location, Collection<? extends Callback<? extends QueryEvent>> collection) {
        return wrappedList.addAll(location, collection);
    }

    public void add(int index, Callback<? extends QueryEvent> queryEventCallback) {
        wrappedList.add(index, queryEventCallback);
    }

    /**
     * Both collections are cleared so that no stale UI-thread mark is left for a callback added
     * later.
     */
    public void clear() {
        wrappedList.clear();
        useUiThread.clear();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone gets its own list and set, so adding or removing on either copy leaves the
        // other unchanged; the callback objects themselves are shared.
        CallbackList cloned = new CallbackList(queryEventType);
        cloned.wrappedList = new ArrayList<>(wrappedList);
        cloned.useUiThread = new HashSet<>(useUiThread);
        return cloned;
    }

    @Override
    public boolean contains(Object o) {
        return wrappedList.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return wrappedList.containsAll(collection);
    }

    public <Q extends QueryEvent> void executeFor(Context context, Q event) {
        // Without an Activity nothing can be posted to the UI thread, so every callback then runs
        // on the calling thread, marked or not.
        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        // The holder carries the event for the next callback. A callback may swap it by calling
        // replaceBy, and getNextEvent then returns the new event.
        final AtomicReference<QueryEvent> eventHolder = new AtomicReference<QueryEvent>(event);
        for (final Callback callback : wrappedList) {
            if (activity != null && usesUiThread(callback)) {
                // The semaphore starts at zero, so the caller blocks until the posted runnable
                // finishes; this keeps callbacks strictly one after another even across threads.
                final Semaphore semaphore = new Semaphore(0);
                final AtomicReference<Exception> exceptionHolder = new AtomicReference<>();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onEvent(eventHolder.get());
                        } catch (Exception e) {
                            exceptionHolder.set(e);
                        } finally {
                            // Releasing in finally frees the waiting thread even when the callback
                            // throws; without it, acquire would block forever.
                            semaphore.release();
                        }
                    }
                });
                // acquireUninterruptibly keeps waiting through interrupts, so the loop never moves
                // on while the callback may still be running.
                semaphore.acquireUninterruptibly();
                // The next event is read only after the wait, so a replaceBy made inside the UI
                // callback is seen. Events must extend QueryEventBase or this cast throws
                // ClassCastException.
                eventHolder.set(((QueryEventBase) eventHolder.get()).getNextEvent());
                Exception excep = exceptionHolder.get();
                if (excep != null) {
                    throw new RuntimeException(excep);
                }
            } else {
                // This is the same step on the calling thread. With no replaceBy, getNextEvent
                // returns the event itself, so the next callback gets the same object.
                QueryEvent currentEvent = eventHolder.get();
                callback.onEvent((currentEvent));
                eventHolder.set(((QueryEventBase) currentEvent).getNextEvent());
            }
            // Cancellation is read from the event first passed in, after the current callback has
            // run; once it is set, the remaining callbacks are skipped.
            if (((QueryEventBase) event).isCancelled()) break;
        }
    }

    /**
     * The lookup uses the callback's equals and hashCode, so only that object, or one equal to it,
     * counts as marked.
     */
    public <Q extends QueryEvent> boolean usesUiThread(Callback<Q> callback) {
        return useUiThread.contains(callback);
    }

    @Override
    public Callback<? extends QueryEvent> get(int location) {
        return wrappedList.get(location);
    }

    @Override
    public int indexOf(Object o) {
        return wrappedList.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return wrappedList.isEmpty();
    }

    @Override
    public Iterator<Callback<? extends QueryEvent>> iterator() {
        return wrappedList.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return wrappedList.lastIndexOf(o);
    }

    @Override
    public ListIterator<Callback<? extends QueryEvent>> listIterator() {
        return wrappedList.listIterator();
    }

    @Override
    public ListIterator<Callback<? extends QueryEvent>> listIterator(int location) {
        return wrappedList.listIterator(location);
    }

    public Callback<? extends QueryEvent> remove(int location) {
        Callback callback = wrappedList.remove(location);
        // The mark is dropped with the entry; if the same callback also appears later in the list,
        // that entry loses its UI-thread mark too.
        if (callback != null) useUiThread.remove(callback);
        return callback;
    }

    public boolean remove(Object object) {
        if (object != null) useUiThread.remove(object);
        return wrappedList.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // The same collection is applied to the marks first, so the set keeps matching the
        // callbacks left in the list.
        useUiThread.removeAll(collection);
        return wrappedList.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        useUiThread.retainAll(collection);
        return wrappedList.retainAll(collection);
    }

    @Override
    public Callback<? extends QueryEvent> set(int location, Callback<? extends QueryEvent> queryEventCallback) {
        return wrappedList.set(location, queryEventCallback);
    }

    @Override
    public int size() {
        return wrappedList.size();
    }

    @Override
    public List<Callback<? extends QueryEvent>> subList(int start, int end) {
        // The result is a live view of the wrapped list; changes made through it do not update the
        // UI-thread marks.
        return wrappedList.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return wrappedList.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return wrappedList.toArray(array);
    }

    @Override
    public boolean addAll(Collection<? extends Callback<? extends QueryEvent>> collection) {
        return wrappedList.addAll(collection);
    }

}
