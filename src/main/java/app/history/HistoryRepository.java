/*
 * Holds the HistoryDao passed at construction as its only field.
 */
package app.history;

public final class HistoryRepository {

    public final HistoryDao dao;

    public HistoryRepository(HistoryDao dao) {
        this.dao = dao;
    }
}
