/*
 * Supplies values on demand through a no-argument invoke, with the kind fixed at construction
 * picking one branch. Branches return serializer descriptors and serializers, the Gson from
 * createMafiaGson, storage and state objects, a shape set or the unit value, and kinds 7 and 10
 * throw IllegalStateException. Nothing but kind is stored, so each branch that uses new builds a
 * fresh object per call.
 */
package unnamed;

import com.google.gson.Gson;

import ir.torvitia.smsmafia.activities.SettingsActivity;
import ir.torvitia.smsmafia.mafia.MafiaUtilsKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * One callback type whose behaviour is picked by kind. Each kind returns a fixed value, a new object
 * or an error. Any kind above 28 falls through to a new FloatValue(0.0f) instead of failing.
 */
public final class ValueProvider implements ActionListener {
    /**
     * Fixed at construction; any value outside 0 to 28, negatives included, takes the default
     * branch.
     */
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is ignored, so this behaves like the one-argument constructor.
     */
    public ValueProvider(int kind, Object unused) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                return Unit.INSTANCE;
            case 2:
                return PrimitiveElementSerializer.descriptor;
            case 3:
                return NullElementSerializer.descriptor;
            case 4:
                return LiteralElementSerializer.descriptor;
            case 5:
                return ObjectElementSerializer.descriptor;
            case 6:
                return ArrayElementSerializer.descriptor;
            case 7:
                // Kinds 7 and 10 always throw, naming the missing composition local in the
                // message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 8: {
                // Reading the field forces class initialization.
                CompositionKey local = LifecycleLocals.LOCAL;
                // Kinds 8, 9 and 23 only read a static holder field before returning null; kind 13
                // does the same and returns false.
                return null;
            }
            case 9: {
                CompositionKey local = StoreOwnerLocals.LOCAL;
                return null;
            }
            case 10:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 11:
                return MafiaUtilsKt.createMafiaGson();
            case 12:
                return Checks.create(DefaultEntries.EMPTY);
            case 13: {
                ObservableState local = BooleanLocals.LOCAL;
                return Boolean.FALSE;
            }
            case 14:
                return NoOpInstance.INSTANCE;
            case 15:
                return new IndexHolder(0);
            case 16: {
                GameStorage storage = new GameStorage(0);
                new Gson();
                new SavedRolesType().getType();
                new SavedPlayersType().getType();
                new SavedGamesType().getType();
                return storage;
            }
            case 17: {
                StoredGameCompanion companion = StoredGame.Companion;
                // Kinds 17 and 18 wrap the stored player and role serializers in list serializers;
                // kinds 19 and 28 return the StoredEntry serializer.
                return new ListOfSerializer(StoredPlayerSerializer.INSTANCE);
            }
            case 18: {
                StoredGameCompanion companion = StoredGame.Companion;
                return new ListOfSerializer(StoredRoleSerializer.INSTANCE);
            }
            case 19: {
                StoredGameCompanion companion = StoredGame.Companion;
                return StoredEntry.Companion.serializer();
            }
            case 20: {
                // Serial descriptor of kotlin.Unit.
                StructureKinds kind = StructureKinds.OBJECT;
                Descriptor[] typeParameters = new Descriptor[0];
                DescriptorImpl descriptor = null;
                // The name is a fixed non-blank string and the kind is OBJECT, so neither error
                // branch is taken and the descriptor is built; otherwise the checks log an error
                // and the branch returns null.
                if (StringsKt.isBlank("kotlin.Unit")) {
                    LogUtils.error("Blank serial names are prohibited");
                } else if (kind == StructureKinds.CLASS) {
                    LogUtils.error("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                    // The builder gets no elements here, and the type-parameter list is empty.
                    descriptor = new DescriptorImpl("kotlin.Unit", kind, builder.elementNames.size(),
                            ArraysKt.toList(typeParameters), builder);
                }
                return descriptor;
            }
            case 21:
                return new CountedTimer(3, 0L);
            case 22:
                // A new empty LinkedHashMap per call keeps FilterSet instances from sharing
                // entries.
                return new FilterSet(new LinkedHashMap<>());
            case 23: {
                ObservableState local = OptionalLocals.LOCAL;
                return null;
            }
            case 24: {
                int marker = SettingsActivity.initMarker;
                return Unit.INSTANCE;
            }
            case 25: {
                int marker = SettingsActivity.initMarker;
                // Kind 25 resets StringUtils before returning unit, while kind 24 only reads
                // SettingsActivity's marker.
                StringUtils.reset();
                return Unit.INSTANCE;
            }
            case 26:
                return Unit.INSTANCE;
            case 27:
                // Shapes are passed in size order, extra small to extra large.
                return new ShapeSet(DefaultShapes.extraSmall, DefaultShapes.small, DefaultShapes.medium,
                        DefaultShapes.large, DefaultShapes.extraLarge);
            case 28: {
                StoredSessionCompanion companion = StoredSession.Companion;
                return StoredEntry.Companion.serializer();
            }
            default:
                return new FloatValue(0.0f);
        }
    }
}
