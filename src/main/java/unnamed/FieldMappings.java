/*
 * Declares one static table, RULES, of nineteen FieldRule entries; nothing here evaluates them.
 * Each rule pairs a field name, a list of two names, or a name pattern with an ordered array of
 * Presence checks. Three rules add a Config condition, and the pattern rule adds
 * ConverterType.PATTERN_CONDITION.
 */
package unnamed;

import java.util.List;

public abstract class FieldMappings {
    /**
     * Every check array opens with a KindCheck, DEFAULT in all rules except the
     * ALTERNATE_KIND_NAME one. Index takes 1, 2 or 3, or no argument in the
     * DEFAULT_INDEX_PROPERTY_NAME rule, and wherever VARARGS_CHECK and PROPERTY_TYPE_CHECK both
     * appear, Index sits between them. The two mapped rules place Mapping or Mapping2 right after
     * the kind check, the paired rule covers PAIRED_NAME and OTHER_PAIRED_NAME together, and the
     * pattern rule passes null for its other constructor slots.
     */
    public static final List RULES = ListFactory.listOf(new FieldRule[]{new FieldRule(FieldNames.ONE_INDEX_NAME, new Presence[]{KindCheck.DEFAULT, new Index(1)}), new FieldRule(FieldNames.TWO_INDEX_NAME, new Presence[]{KindCheck.DEFAULT, new Index(2)}, Config.TWO_INDEX_CONDITION), new FieldRule(FieldNames.TWO_INDEX_PROPERTY_NAME, new Presence[]{KindCheck.DEFAULT, ContractChecker.VARARGS_CHECK, new Index(2), ContractChecker.PROPERTY_TYPE_CHECK}), new FieldRule(FieldNames.THREE_INDEX_PROPERTY_NAME, new Presence[]{KindCheck.DEFAULT, ContractChecker.VARARGS_CHECK, new Index(3), ContractChecker.PROPERTY_TYPE_CHECK}), new FieldRule(FieldNames.DEFAULT_INDEX_PROPERTY_NAME, new Presence[]{KindCheck.DEFAULT, ContractChecker.VARARGS_CHECK, new Index(), ContractChecker.PROPERTY_TYPE_CHECK}), new FieldRule(FieldNames.KIND_ONLY_NAME, new Presence[]{KindCheck.DEFAULT}), new FieldRule(FieldNames.BOOLEAN_RESULT_NAME, new Presence[]{KindCheck.DEFAULT, ParameterCheck.STANDARD, ContractChecker.VARARGS_CHECK, BooleanType.BOOLEAN}), new FieldRule(FieldNames.SIMPLE_NAME, new Presence[]{KindCheck.DEFAULT, ParameterCheck.SIMPLE}), new FieldRule(FieldNames.OTHER_SIMPLE_NAME, new Presence[]{KindCheck.DEFAULT, ParameterCheck.SIMPLE}), new FieldRule(FieldNames.SIMPLE_BOOLEAN_NAME, new Presence[]{KindCheck.DEFAULT, ParameterCheck.SIMPLE, BooleanType.BOOLEAN}), new FieldRule(FieldNames.STANDARD_NAME, new Presence[]{KindCheck.DEFAULT, ParameterCheck.STANDARD, ContractChecker.VARARGS_CHECK}), new FieldRule(FieldNames.OTHER_STANDARD_NAME, new Presence[]{KindCheck.DEFAULT, ParameterCheck.STANDARD, ContractChecker.VARARGS_CHECK}), new FieldRule(FieldNames.ALTERNATE_KIND_NAME, new Presence[]{KindCheck.ALTERNATE}, Config.ALTERNATE_KIND_CONDITION), new FieldRule(FieldNames.MAPPED_NAME, new Presence[]{KindCheck.DEFAULT, Mapping.INSTANCE, ParameterCheck.STANDARD, ContractChecker.VARARGS_CHECK}), new FieldRule(FieldNames.STANDARD_NAMES, new Presence[]{KindCheck.DEFAULT, ParameterCheck.STANDARD, ContractChecker.VARARGS_CHECK}), new FieldRule(FieldNames.SIMPLE_NAMES, new Presence[]{KindCheck.DEFAULT, ParameterCheck.SIMPLE}), new FieldRule(ListFactory.listOf(new FieldName[]{FieldNames.PAIRED_NAME, FieldNames.OTHER_PAIRED_NAME}), new Presence[]{KindCheck.DEFAULT}, Config.PAIRED_CONDITION), new FieldRule(FieldNames.MAPPED_NAMES, new Presence[]{KindCheck.DEFAULT, Mapping2.INSTANCE, ParameterCheck.STANDARD, ContractChecker.VARARGS_CHECK}), new FieldRule(null, FieldNames.SIMPLE_NAME_PATTERN, null, ConverterType.PATTERN_CONDITION, new Presence[]{KindCheck.DEFAULT, ParameterCheck.SIMPLE})});
}
