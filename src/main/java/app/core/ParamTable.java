/*
 * Builds a fixed table of thirty presets once, when the class is first initialized, and exposes
 * fifteen of them as public constants. A single static initializer reads one shared kind from
 * PresetKinds, then calls Preset.create thirty times in textual order. Each call gets that kind,
 * five values drawn from PresetValues under matching names, a null argument and the number
 * 16645977. The first fifteen results go into the fields presetA through presetO. The last fifteen
 * results are discarded, so anything those calls contribute comes only from what Preset.create
 * does internally. Callers read the fields directly and call no method here.
 */
package app.core;

/**
 * Declared abstract with no constructor or instance members, so it cannot be instantiated directly
 * and serves only as a holder of static presets. Its static block runs at most once per class
 * loader, the first time a field is read or the class is otherwise initialized. If any
 * Preset.create call throws, initialization fails with ExceptionInInitializerError, and later
 * accesses raise NoClassDefFoundError.
 */
public abstract class ParamTable {

  // ----- presets -----
  public static final Preset presetA;
  /**
   * Like every preset field here, presetB is a blank final that must be assigned exactly once in
   * the static block. The compiler rejects the class if an assignment is removed or duplicated, so
   * adding a field requires adding its create call as well.
   */
  public static final Preset presetB;
  public static final Preset presetC;
  /**
   * Only the five PresetValues arguments differ between the thirty calls. The kind, the null
   * seventh argument and the eighth argument 16645977 are identical in every call, so changing any
   * of these shared arguments means editing all thirty calls alike.
   */
  public static final Preset presetD;
  public static final Preset presetE;
  public static final Preset presetF;
  public static final Preset presetG;
  /**
   * Fields are assigned in call order, so presetH's create call is the eighth of the thirty, after
   * presetA through presetG. Code run inside Preset.create that reads these fields on the
   * initializing thread sees null for any field whose call has not yet returned. Reordering the
   * calls therefore changes what such code observes.
   */
  public static final Preset presetH;
  public static final Preset presetI;
  public static final Preset presetJ;
  public static final Preset presetK;
  public static final Preset presetL;
  public static final Preset presetM;
  public static final Preset presetN;
  /**
   * presetO is the fifteenth and last kept preset. Its create call is immediately followed by the
   * fifteen whose results are thrown away, which run in the order numbered in their comments.
   * Other threads that touch the class wait until all thirty calls have finished, so they never
   * see a partly filled table.
   */
  public static final Preset presetO;

  static {
    // The kind is read from PresetKinds.base once into a local, so all thirty calls receive the
    // same reference. Reading it here also triggers initialization of PresetKinds first if that
    // has not yet run, because a Preset-typed field is never a compile-time constant and so is not
    // inlined.
    final Preset kindA = PresetKinds.base;
    // ----- preset presetA -----
    presetA = Preset.create(
      kindA,
      PresetValues.presetACode,
      PresetValues.presetAType,
      PresetValues.presetAParam,
      PresetValues.presetAArg,
      PresetValues.presetAValue,
      null,
      16645977
    );
    // ----- preset presetB -----
    presetB = Preset.create(
      kindA,
      PresetValues.presetBCode,
      PresetValues.presetBType,
      PresetValues.presetBParam,
      PresetValues.presetBArg,
      PresetValues.presetBValue,
      null,
      16645977
    );
    // ----- preset presetC -----
    presetC = Preset.create(
      kindA,
      PresetValues.presetCCode,
      PresetValues.presetCType,
      PresetValues.presetCParam,
      PresetValues.presetCArg,
      PresetValues.presetCValue,
      null,
      16645977
    );
    // ----- preset presetD -----
    presetD = Preset.create(
      kindA,
      PresetValues.presetDCode,
      PresetValues.presetDType,
      PresetValues.presetDParam,
      PresetValues.presetDArg,
      PresetValues.presetDValue,
      null,
      16645977
    );
    // ----- preset presetE -----
    presetE = Preset.create(
      kindA,
      PresetValues.presetECode,
      PresetValues.presetEType,
      PresetValues.presetEParam,
      PresetValues.presetEArg,
      PresetValues.presetEValue,
      null,
      16645977
    );
    // ----- preset presetF -----
    presetF = Preset.create(
      kindA,
      PresetValues.presetFCode,
      PresetValues.presetFType,
      PresetValues.presetFParam,
      PresetValues.presetFArg,
      PresetValues.presetFValue,
      null,
      16645977
    );
    // ----- preset presetG -----
    presetG = Preset.create(
      kindA,
      PresetValues.presetGCode,
      PresetValues.presetGType,
      PresetValues.presetGParam,
      PresetValues.presetGArg,
      PresetValues.presetGValue,
      null,
      16645977
    );
    // ----- preset presetH -----
    presetH = Preset.create(
      kindA,
      PresetValues.presetHCode,
      PresetValues.presetHType,
      PresetValues.presetHParam,
      PresetValues.presetHArg,
      PresetValues.presetHValue,
      null,
      16645977
    );
    // ----- preset presetI -----
    presetI = Preset.create(
      kindA,
      PresetValues.presetICode,
      PresetValues.presetIType,
      PresetValues.presetIParam,
      PresetValues.presetIArg,
      PresetValues.presetIValue,
      null,
      16645977
    );
    // ----- preset presetJ -----
    presetJ = Preset.create(
      kindA,
      PresetValues.presetJCode,
      PresetValues.presetJType,
      PresetValues.presetJParam,
      PresetValues.presetJArg,
      PresetValues.presetJValue,
      null,
      16645977
    );
    // ----- preset presetK -----
    presetK = Preset.create(
      kindA,
      PresetValues.presetKCode,
      PresetValues.presetKType,
      PresetValues.presetKParam,
      PresetValues.presetKArg,
      PresetValues.presetKValue,
      null,
      16645977
    );
    // ----- preset presetL -----
    presetL = Preset.create(
      kindA,
      PresetValues.presetLCode,
      PresetValues.presetLType,
      PresetValues.presetLParam,
      PresetValues.presetLArg,
      PresetValues.presetLValue,
      null,
      16645977
    );
    // ----- preset presetM -----
    presetM = Preset.create(
      kindA,
      PresetValues.presetMCode,
      PresetValues.presetMType,
      PresetValues.presetMParam,
      PresetValues.presetMArg,
      PresetValues.presetMValue,
      null,
      16645977
    );
    // ----- preset presetN -----
    presetN = Preset.create(
      kindA,
      PresetValues.presetNCode,
      PresetValues.presetNType,
      PresetValues.presetNParam,
      PresetValues.presetNArg,
      PresetValues.presetNValue,
      null,
      16645977
    );
    // ----- preset presetO -----
    presetO = Preset.create(
      kindA,
      PresetValues.presetOCode,
      PresetValues.presetOType,
      PresetValues.presetOParam,
      PresetValues.presetOArg,
      PresetValues.presetOValue,
      null,
      16645977
    );
    // The following presets are created but not kept in a field.
    // ----- extra preset 1 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset1Code,
      PresetValues.extraPreset1Type,
      PresetValues.extraPreset1Param,
      PresetValues.extraPreset1Arg,
      PresetValues.extraPreset1Value,
      null,
      16645977
    );
    // ----- extra preset 2 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset2Code,
      PresetValues.extraPreset2Type,
      PresetValues.extraPreset2Param,
      PresetValues.extraPreset2Arg,
      PresetValues.extraPreset2Value,
      null,
      16645977
    );
    // ----- extra preset 3 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset3Code,
      PresetValues.extraPreset3Type,
      PresetValues.extraPreset3Param,
      PresetValues.extraPreset3Arg,
      PresetValues.extraPreset3Value,
      null,
      16645977
    );
    // ----- extra preset 4 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset4Code,
      PresetValues.extraPreset4Type,
      PresetValues.extraPreset4Param,
      PresetValues.extraPreset4Arg,
      PresetValues.extraPreset4Value,
      null,
      16645977
    );
    // ----- extra preset 5 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset5Code,
      PresetValues.extraPreset5Type,
      PresetValues.extraPreset5Param,
      PresetValues.extraPreset5Arg,
      PresetValues.extraPreset5Value,
      null,
      16645977
    );
    // ----- extra preset 6 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset6Code,
      PresetValues.extraPreset6Type,
      PresetValues.extraPreset6Param,
      PresetValues.extraPreset6Arg,
      PresetValues.extraPreset6Value,
      null,
      16645977
    );
    // ----- extra preset 7 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset7Code,
      PresetValues.extraPreset7Type,
      PresetValues.extraPreset7Param,
      PresetValues.extraPreset7Arg,
      PresetValues.extraPreset7Value,
      null,
      16645977
    );
    // ----- extra preset 8 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset8Code,
      PresetValues.extraPreset8Type,
      PresetValues.extraPreset8Param,
      PresetValues.extraPreset8Arg,
      PresetValues.extraPreset8Value,
      null,
      16645977
    );
    // ----- extra preset 9 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset9Code,
      PresetValues.extraPreset9Type,
      PresetValues.extraPreset9Param,
      PresetValues.extraPreset9Arg,
      PresetValues.extraPreset9Value,
      null,
      16645977
    );
    // ----- extra preset 10 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset10Code,
      PresetValues.extraPreset10Type,
      PresetValues.extraPreset10Param,
      PresetValues.extraPreset10Arg,
      PresetValues.extraPreset10Value,
      null,
      16645977
    );
    // ----- extra preset 11 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset11Code,
      PresetValues.extraPreset11Type,
      PresetValues.extraPreset11Param,
      PresetValues.extraPreset11Arg,
      PresetValues.extraPreset11Value,
      null,
      16645977
    );
    // ----- extra preset 12 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset12Code,
      PresetValues.extraPreset12Type,
      PresetValues.extraPreset12Param,
      PresetValues.extraPreset12Arg,
      PresetValues.extraPreset12Value,
      null,
      16645977
    );
    // ----- extra preset 13 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset13Code,
      PresetValues.extraPreset13Type,
      PresetValues.extraPreset13Param,
      PresetValues.extraPreset13Arg,
      PresetValues.extraPreset13Value,
      null,
      16645977
    );
    // ----- extra preset 14 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset14Code,
      PresetValues.extraPreset14Type,
      PresetValues.extraPreset14Param,
      PresetValues.extraPreset14Arg,
      PresetValues.extraPreset14Value,
      null,
      16645977
    );
    // ----- extra preset 15 -----
    Preset.create(
      kindA,
      PresetValues.extraPreset15Code,
      PresetValues.extraPreset15Type,
      PresetValues.extraPreset15Param,
      PresetValues.extraPreset15Arg,
      PresetValues.extraPreset15Value,
      null,
      16645977
    );
  }
}
