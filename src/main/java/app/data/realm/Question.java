/*
 * Realm-stored question, keyed by its Integer id, that serves QuestionEntry. Its three AnswerSetDb
 * links back the item getters: getLeftItems reads nextItem, getRightItems reads sourceItem and
 * getTargetItems reads targetItem. getMinScore reads order, getMaxScore reads points, getHelpText
 * reads text and getHeading reads hint. getSettings returns the RealmUnitSettings link, and
 * getType turns typeName into a QuestionType. setChoices is the only writer, and it replaces
 * nextItem.
 */
package app.data.realm;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;

import app.model.OrderedItemSet;
import app.model.QuestionEntry;
import app.model.QuestionSettings;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Question extends RealmObject implements QuestionEntry {
    /**
     * Realm primary key, so two stored Questions cannot share an id.
     */
    @PrimaryKey
    public Integer id;
    public String text;
    public String hint;
    public String typeName;
    public AnswerSetDb sourceItem;
    public AnswerSetDb targetItem;
    public AnswerSetDb nextItem;
    public Integer order;
    public RealmUnitSettings content;
    public Integer points;

    public Question() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The minimum score is the order column, a boxed Integer that is null when unset.
     */
    @Override
    public final Integer getMinScore() {
        return realmGet$order();
    }

    /**
     * Only an AnswerSetDb can be stored in the link; any other OrderedItemSet, and null, clears
     * nextItem to null instead. Whatever is set here is what getLeftItems returns next.
     */
    @Override
    public final void setChoices(OrderedItemSet items) {
        realmSet$nextItem(items instanceof AnswerSetDb ? (AnswerSetDb) items : null);
    }

    @Override
    public final OrderedItemSet getLeftItems() {
        return realmGet$nextItem();
    }

    @Override
    public final Integer getMaxScore() {
        return realmGet$points();
    }

    @Override
    public final OrderedItemSet getRightItems() {
        return realmGet$sourceItem();
    }

    @Override
    public final String getHelpText() {
        return realmGet$text();
    }

    public AnswerSetDb realmGet$sourceItem() {
        return sourceItem;
    }

    @Override
    public final OrderedItemSet getTargetItems() {
        return realmGet$targetItem();
    }

    public AnswerSetDb realmGet$targetItem() {
        return targetItem;
    }

    @Override
    public final Integer getId() {
        return realmGet$id();
    }

    /**
     * A null typeName is swapped for the empty string before Enum.valueOf, so null names and names
     * with no matching constant both throw and leave type null.
     */
    @Override
    public final QuestionType getType() {
        QuestionType type = null;
        try {
            String name = realmGet$typeName();
            type = QuestionType.valueOf(name == null ? "" : name);
        } catch (Throwable e) {
            // missing or unknown type names are reported as null
        }
        return type;
    }

    public RealmUnitSettings realmGet$content() {
        return content;
    }

    public String realmGet$typeName() {
        return typeName;
    }

    public AnswerSetDb realmGet$nextItem() {
        return nextItem;
    }

    public Integer realmGet$id() {
        return id;
    }

    public String realmGet$text() {
        return text;
    }

    public String realmGet$hint() {
        return hint;
    }

    public Integer realmGet$order() {
        return order;
    }

    public Integer realmGet$points() {
        return points;
    }

    public void realmSet$nextItem(AnswerSetDb nextItem) {
        this.nextItem = nextItem;
    }

    @Override
    public final QuestionSettings getSettings() {
        return realmGet$content();
    }

    @Override
    public final String getHeading() {
        return realmGet$hint();
    }
}
