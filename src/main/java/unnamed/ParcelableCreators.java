/*
 * Serves as the Parcelable creator for eight saved-state types, with kind choosing which one. Both
 * createFromParcel overloads and newArray use the same kind numbering, so a new type has to be
 * added to all three at the same code. Kind 0 rebuilds a state value and its equality policy via
 * readState. Kind 1 yields the empty saved state only when the parcel holds a null super state.
 * Kinds 2 to 6 defer to their saved-state constructors, and any other kind reads a
 * PositionSavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreators implements Parcelable.ClassLoaderCreator {
   /**
    * Fixed per creator instance; every value outside 0 to 6 falls to the PositionSavedState
    * branch.
    */
   public final int kind;

   public ParcelableCreators(int kind) {
      this.kind = kind;
   }

   // The int written after the value selects the state's policy.
   public static ParcelableStateValue readState(Parcel parcel, ClassLoader loader) {
      // A null loader falls back to this class's loader, which is what the one-argument
      // createFromParcel always passes.
      Object value = parcel.readValue(loader != null ? loader : ParcelableCreators.class.getClassLoader());
      int policyCode = parcel.readInt();
      // Codes map as 0 structural, 1 referential and 2 never-equal; any other code is reported
      // through LogUtils.fail and yields null if that call returns.
      if (policyCode != 0) {
         StatePolicy policy;
         if (policyCode != 1) {
            if (policyCode != 2) {
               LogUtils.fail(Texts.wrapNumber("Unsupported MutableState policy ", " was restored", policyCode));
               return null;
            }

            policy = StatePolicies.NEVER_EQUAL;
         } else {
            policy = PolicyHolder.REFERENTIAL;
         }

         return new ParcelableStateValue(value, policy);
      } else {
         return new ParcelableStateValue(value, StatePolicies.STRUCTURAL);
      }
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.kind) {
      case 0:
         return readState(parcel, null);
      case 1:
         // The parcel must hold a null Parcelable here; a non-null super state is reported as a
         // failure instead of being restored.
         if (parcel.readParcelable(null) == null) {
            return EmptySavedState.INSTANCE;
         }

         LogUtils.fail("superState must be null");
         return null;
      case 2:
         return new ListSavedState(parcel, null);
      case 3:
         return new LayoutSavedState(parcel, null);
      case 4:
         return new ViewSavedState(parcel, null);
      case 5:
         return new PagerSavedState(parcel, null);
      case 6:
         return new TabSavedState(parcel, null);
      default:
         PositionSavedState state = new PositionSavedState(parcel, null);
         // These three reads follow whatever the constructor reads from the parcel, in this order,
         // so the writing side must append position, offset and nested state in the same order.
         state.position = parcel.readInt();
         state.offset = parcel.readInt();
         state.nestedState = parcel.readParcelable(null);
         return state;
      }
   }

   /**
    * Same mapping as the one-argument overload, but the caller's loader is passed on to readState,
    * the saved-state constructors and the nested readParcelable.
    */
   @Override
   public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
      switch(this.kind) {
      case 0:
         return readState(parcel, loader);
      case 1:
         SavedStateBase emptyState;
         if (parcel.readParcelable(loader) == null) {
            emptyState = EmptySavedState.INSTANCE;
         } else {
            LogUtils.fail("superState must be null");
            emptyState = null;
         }

         return emptyState;
      case 2:
         return new ListSavedState(parcel, loader);
      case 3:
         return new LayoutSavedState(parcel, loader);
      case 4:
         return new ViewSavedState(parcel, loader);
      case 5:
         return new PagerSavedState(parcel, loader);
      case 6:
         return new TabSavedState(parcel, loader);
      default:
         PositionSavedState state = new PositionSavedState(parcel, loader);
         state.position = parcel.readInt();
         state.offset = parcel.readInt();
         state.nestedState = parcel.readParcelable(loader);
         return state;
      }
   }

   /**
    * The array element type follows the same kind mapping as createFromParcel.
    */
   @Override
   public final Object[] newArray(int size) {
      switch(this.kind) {
      case 0:
         return new ParcelableStateValue[size];
      case 1:
         return new EmptySavedState[size];
      case 2:
         return new ListSavedState[size];
      case 3:
         return new LayoutSavedState[size];
      case 4:
         return new ViewSavedState[size];
      case 5:
         return new PagerSavedState[size];
      case 6:
         return new TabSavedState[size];
      default:
         return new PositionSavedState[size];
      }
   }
}
