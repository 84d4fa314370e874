/*
 * Holds 210 Compose color constants, each the long that ColorKt.Color returns for a fixed long
 * argument. All of them are computed once, when the class is first initialized. Nothing here reads
 * or combines them. The values form runs that repeat or mirror other runs, as noted below. Editing
 * one field does not change any of its twins.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {
    /**
     * Compose's Color(Long) reads its argument as an ARGB value. The field type is long, so each
     * field holds the packed form rather than a Color object. Fields built from the same argument
     * compare equal.
     */
    public static final long swatch001 = ColorKt.Color(4283718290L);
    /**
     * 4294967295L recurs across the class. swatch002, 006, 010 and 014 all take it, four fields
     * apart, with other values between them.
     */
    public static final long swatch002 = ColorKt.Color(4294967295L);
    public static final long swatch003 = ColorKt.Color(4292927743L);
    public static final long swatch004 = ColorKt.Color(4282139257L);
    public static final long swatch005 = ColorKt.Color(4284243314L);
    public static final long swatch006 = ColorKt.Color(4294967295L);
    public static final long swatch007 = ColorKt.Color(4292993273L);
    public static final long swatch008 = ColorKt.Color(4282664281L);
    public static final long swatch009 = ColorKt.Color(4286075755L);
    public static final long swatch010 = ColorKt.Color(4294967295L);
    public static final long swatch011 = ColorKt.Color(4294957039L);
    public static final long swatch012 = ColorKt.Color(4284365907L);
    public static final long swatch013 = ColorKt.Color(4290386458L);
    public static final long swatch014 = ColorKt.Color(4294967295L);
    public static final long swatch015 = ColorKt.Color(4294957782L);
    public static final long swatch016 = ColorKt.Color(4287823882L);
    /**
     * swatch017 to swatch028 line up with swatch052 to swatch063. The pairs 017/052, 018/053,
     * 019/054, 021/056, 025/060, 026/061, 027/062 and 028/063 have equal arguments. The pairs
     * 020/055, 022/057, 023/058 and 024/059 differ. A change meant for both runs has to be made in
     * both places.
     */
    public static final long swatch017 = ColorKt.Color(4294703359L);
    public static final long swatch018 = ColorKt.Color(4279966497L);
    public static final long swatch019 = ColorKt.Color(4294703359L);
    public static final long swatch020 = ColorKt.Color(4279966497L);
    public static final long swatch021 = ColorKt.Color(4293124588L);
    public static final long swatch022 = ColorKt.Color(4282795599L);
    public static final long swatch023 = ColorKt.Color(4286019200L);
    public static final long swatch024 = ColorKt.Color(4291282384L);
    public static final long swatch025 = ColorKt.Color(4278190080L);
    public static final long swatch026 = ColorKt.Color(4281348150L);
    public static final long swatch027 = ColorKt.Color(4294111223L);
    public static final long swatch028 = ColorKt.Color(4290626303L);
    public static final long swatch029 = ColorKt.Color(4292598240L);
    public static final long swatch030 = ColorKt.Color(4294703359L);
    /**
     * Arguments fall strictly from swatch031 to swatch035, starting at 4294967295L and ending at
     * 4293190121L. swatch066 to swatch070 and swatch101 to swatch106 form similar strictly falling
     * runs from the same starting value.
     */
    public static final long swatch031 = ColorKt.Color(4294967295L);
    public static final long swatch032 = ColorKt.Color(4294308602L);
    public static final long swatch033 = ColorKt.Color(4293914100L);
    public static final long swatch034 = ColorKt.Color(4293584879L);
    public static final long swatch035 = ColorKt.Color(4293190121L);
    public static final long swatch036 = ColorKt.Color(4281020775L);
    /**
     * From swatch037 to swatch051, every odd-numbered field takes 4294967295L. Each even-numbered
     * field between them has its own distinct argument.
     */
    public static final long swatch037 = ColorKt.Color(4294967295L);
    public static final long swatch038 = ColorKt.Color(4284705186L);
    public static final long swatch039 = ColorKt.Color(4294967295L);
    public static final long swatch040 = ColorKt.Color(4281546056L);
    public static final long swatch041 = ColorKt.Color(4294967295L);
    public static final long swatch042 = ColorKt.Color(4285164417L);
    public static final long swatch043 = ColorKt.Color(4294967295L);
    public static final long swatch044 = ColorKt.Color(4283182146L);
    public static final long swatch045 = ColorKt.Color(4294967295L);
    public static final long swatch046 = ColorKt.Color(4287128186L);
    public static final long swatch047 = ColorKt.Color(4294967295L);
    public static final long swatch048 = ColorKt.Color(4285792262L);
    public static final long swatch049 = ColorKt.Color(4294967295L);
    public static final long swatch050 = ColorKt.Color(4291767335L);
    public static final long swatch051 = ColorKt.Color(4294967295L);
    public static final long swatch052 = ColorKt.Color(4294703359L);
    public static final long swatch053 = ColorKt.Color(4279966497L);
    public static final long swatch054 = ColorKt.Color(4294703359L);
    public static final long swatch055 = ColorKt.Color(4279243030L);
    public static final long swatch056 = ColorKt.Color(4293124588L);
    public static final long swatch057 = ColorKt.Color(4281677118L);
    public static final long swatch058 = ColorKt.Color(4283585115L);
    public static final long swatch059 = ColorKt.Color(4285361270L);
    public static final long swatch060 = ColorKt.Color(4278190080L);
    public static final long swatch061 = ColorKt.Color(4281348150L);
    public static final long swatch062 = ColorKt.Color(4294111223L);
    public static final long swatch063 = ColorKt.Color(4290626303L);
    public static final long swatch064 = ColorKt.Color(4291347917L);
    public static final long swatch065 = ColorKt.Color(4294703359L);
    public static final long swatch066 = ColorKt.Color(4294967295L);
    public static final long swatch067 = ColorKt.Color(4294308602L);
    public static final long swatch068 = ColorKt.Color(4293584879L);
    public static final long swatch069 = ColorKt.Color(4292795619L);
    public static final long swatch070 = ColorKt.Color(4292071640L);
    public static final long swatch071 = ColorKt.Color(4280362844L);
    /**
     * From swatch072 to swatch086, every even-numbered field takes 4294967295L. Each odd-numbered
     * field between them has its own distinct argument.
     */
    public static final long swatch072 = ColorKt.Color(4294967295L);
    public static final long swatch073 = ColorKt.Color(4282336379L);
    public static final long swatch074 = ColorKt.Color(4294967295L);
    public static final long swatch075 = ColorKt.Color(4280888125L);
    public static final long swatch076 = ColorKt.Color(4294967295L);
    public static final long swatch077 = ColorKt.Color(4282796124L);
    public static final long swatch078 = ColorKt.Color(4294967295L);
    public static final long swatch079 = ColorKt.Color(4282393144L);
    public static final long swatch080 = ColorKt.Color(4294967295L);
    public static final long swatch081 = ColorKt.Color(4284563030L);
    public static final long swatch082 = ColorKt.Color(4294967295L);
    public static final long swatch083 = ColorKt.Color(4284481540L);
    public static final long swatch084 = ColorKt.Color(4294967295L);
    public static final long swatch085 = ColorKt.Color(4288151562L);
    public static final long swatch086 = ColorKt.Color(4294967295L);
    public static final long swatch087 = ColorKt.Color(4294703359L);
    public static final long swatch088 = ColorKt.Color(4279966497L);
    public static final long swatch089 = ColorKt.Color(4294703359L);
    public static final long swatch090 = ColorKt.Color(4278190080L);
    public static final long swatch091 = ColorKt.Color(4293124588L);
    public static final long swatch092 = ColorKt.Color(4278190080L);
    public static final long swatch093 = ColorKt.Color(4281019188L);
    public static final long swatch094 = ColorKt.Color(4282927185L);
    public static final long swatch095 = ColorKt.Color(4278190080L);
    public static final long swatch096 = ColorKt.Color(4281348150L);
    public static final long swatch097 = ColorKt.Color(4294967295L);
    public static final long swatch098 = ColorKt.Color(4290626303L);
    public static final long swatch099 = ColorKt.Color(4290427071L);
    public static final long swatch100 = ColorKt.Color(4294703359L);
    public static final long swatch101 = ColorKt.Color(4294967295L);
    public static final long swatch102 = ColorKt.Color(4294111223L);
    public static final long swatch103 = ColorKt.Color(4293190121L);
    public static final long swatch104 = ColorKt.Color(4292269019L);
    public static final long swatch105 = ColorKt.Color(4291347917L);
    public static final long swatch106 = ColorKt.Color(4290626303L);
    public static final long swatch107 = ColorKt.Color(4280691553L);
    /**
     * swatch108 to swatch121 reuse earlier arguments with each pair swapped. 108 and 109 take
     * those of 004 and 003, and 112 and 113 those of 008 and 007. Likewise 116 and 117 take those
     * of 012 and 011, and 120 and 121 those of 016 and 015.
     */
    public static final long swatch108 = ColorKt.Color(4282139257L);
    public static final long swatch109 = ColorKt.Color(4292927743L);
    public static final long swatch110 = ColorKt.Color(4291085533L);
    public static final long swatch111 = ColorKt.Color(4281151298L);
    public static final long swatch112 = ColorKt.Color(4282664281L);
    public static final long swatch113 = ColorKt.Color(4292993273L);
    public static final long swatch114 = ColorKt.Color(4293376469L);
    public static final long swatch115 = ColorKt.Color(4282721852L);
    public static final long swatch116 = ColorKt.Color(4284365907L);
    public static final long swatch117 = ColorKt.Color(4294957039L);
    public static final long swatch118 = ColorKt.Color(4294948011L);
    public static final long swatch119 = ColorKt.Color(4285071365L);
    public static final long swatch120 = ColorKt.Color(4287823882L);
    public static final long swatch121 = ColorKt.Color(4294957782L);
    /**
     * swatch122 and swatch124 share one argument, and swatch123 and swatch125 share another. The
     * same alternation of the two values returns at swatch157 to swatch159 and at swatch192 to
     * swatch194.
     */
    public static final long swatch122 = ColorKt.Color(4279440152L);
    public static final long swatch123 = ColorKt.Color(4293190121L);
    public static final long swatch124 = ColorKt.Color(4279440152L);
    public static final long swatch125 = ColorKt.Color(4293190121L);
    public static final long swatch126 = ColorKt.Color(4282795599L);
    public static final long swatch127 = ColorKt.Color(4291282384L);
    public static final long swatch128 = ColorKt.Color(4287729818L);
    public static final long swatch129 = ColorKt.Color(4282795599L);
    public static final long swatch130 = ColorKt.Color(4278190080L);
    public static final long swatch131 = ColorKt.Color(4293190121L);
    public static final long swatch132 = ColorKt.Color(4281348150L);
    public static final long swatch133 = ColorKt.Color(4283718290L);
    public static final long swatch134 = ColorKt.Color(4279440152L);
    public static final long swatch135 = ColorKt.Color(4281940287L);
    public static final long swatch136 = ColorKt.Color(4279045651L);
    /**
     * swatch136 to swatch140 have strictly rising arguments. swatch171 to swatch175 form another
     * rising run.
     */
    public static final long swatch137 = ColorKt.Color(4279966497L);
    public static final long swatch138 = ColorKt.Color(4280229669L);
    public static final long swatch139 = ColorKt.Color(4280887599L);
    public static final long swatch140 = ColorKt.Color(4281611322L);
    public static final long swatch141 = ColorKt.Color(4292401663L);
    public static final long swatch142 = ColorKt.Color(4279902293L);
    public static final long swatch143 = ColorKt.Color(4287073480L);
    /**
     * 4278190080L is the smallest argument in the class. It appears in swatch025, 060, 090, 092,
     * 095 and 130, and in every fourth field from swatch144 to swatch156.
     */
    public static final long swatch144 = ColorKt.Color(4278190080L);
    public static final long swatch145 = ColorKt.Color(4292532979L);
    public static final long swatch146 = ColorKt.Color(4280493111L);
    public static final long swatch147 = ColorKt.Color(4287532966L);
    public static final long swatch148 = ColorKt.Color(4278190080L);
    public static final long swatch149 = ColorKt.Color(4294889452L);
    public static final long swatch150 = ColorKt.Color(4281932593L);
    public static final long swatch151 = ColorKt.Color(4289627551L);
    public static final long swatch152 = ColorKt.Color(4278190080L);
    public static final long swatch153 = ColorKt.Color(4294955724L);
    public static final long swatch154 = ColorKt.Color(4283695107L);
    public static final long swatch155 = ColorKt.Color(4294923337L);
    public static final long swatch156 = ColorKt.Color(4278190080L);
    public static final long swatch157 = ColorKt.Color(4279440152L);
    public static final long swatch158 = ColorKt.Color(4293190121L);
    public static final long swatch159 = ColorKt.Color(4279440152L);
    public static final long swatch160 = ColorKt.Color(4294967295L);
    public static final long swatch161 = ColorKt.Color(4282795599L);
    public static final long swatch162 = ColorKt.Color(4292729830L);
    public static final long swatch163 = ColorKt.Color(4289900987L);
    public static final long swatch164 = ColorKt.Color(4287664025L);
    public static final long swatch165 = ColorKt.Color(4278190080L);
    public static final long swatch166 = ColorKt.Color(4293190121L);
    public static final long swatch167 = ColorKt.Color(4280953135L);
    public static final long swatch168 = ColorKt.Color(4282270586L);
    public static final long swatch169 = ColorKt.Color(4279440152L);
    public static final long swatch170 = ColorKt.Color(4282664010L);
    public static final long swatch171 = ColorKt.Color(4278650636L);
    public static final long swatch172 = ColorKt.Color(4280098083L);
    public static final long swatch173 = ColorKt.Color(4280756013L);
    public static final long swatch174 = ColorKt.Color(4281479736L);
    public static final long swatch175 = ColorKt.Color(4282203459L);
    /**
     * swatch176 to swatch191 fall into four groups of four fields. The second member of every
     * group is 4278190080L, and swatch176 and swatch180 also share 4293979903L.
     */
    public static final long swatch176 = ColorKt.Color(4293979903L);
    public static final long swatch177 = ColorKt.Color(4278190080L);
    public static final long swatch178 = ColorKt.Color(4290363133L);
    public static final long swatch179 = ColorKt.Color(4278190649L);
    public static final long swatch180 = ColorKt.Color(4293979903L);
    public static final long swatch181 = ColorKt.Color(4278190080L);
    public static final long swatch182 = ColorKt.Color(4290888153L);
    public static final long swatch183 = ColorKt.Color(4278716955L);
    public static final long swatch184 = ColorKt.Color(4294962164L);
    public static final long swatch185 = ColorKt.Color(4278190080L);
    public static final long swatch186 = ColorKt.Color(4293113554L);
    public static final long swatch187 = ColorKt.Color(4279894805L);
    public static final long swatch188 = ColorKt.Color(4294962409L);
    public static final long swatch189 = ColorKt.Color(4278190080L);
    public static final long swatch190 = ColorKt.Color(4294946468L);
    public static final long swatch191 = ColorKt.Color(4280418305L);
    /**
     * swatch192 to swatch196 repeat swatch157 to swatch161 one for one. swatch200, 201, 203 and
     * 204 repeat swatch165, 166, 168 and 169. swatch197 to 199 and swatch202 differ from their
     * counterparts.
     */
    public static final long swatch192 = ColorKt.Color(4279440152L);
    public static final long swatch193 = ColorKt.Color(4293190121L);
    public static final long swatch194 = ColorKt.Color(4279440152L);
    public static final long swatch195 = ColorKt.Color(4294967295L);
    public static final long swatch196 = ColorKt.Color(4282795599L);
    public static final long swatch197 = ColorKt.Color(4294967295L);
    public static final long swatch198 = ColorKt.Color(4294045434L);
    public static final long swatch199 = ColorKt.Color(4291019212L);
    public static final long swatch200 = ColorKt.Color(4278190080L);
    public static final long swatch201 = ColorKt.Color(4293190121L);
    public static final long swatch202 = ColorKt.Color(4278190080L);
    public static final long swatch203 = ColorKt.Color(4282270586L);
    public static final long swatch204 = ColorKt.Color(4279440152L);
    public static final long swatch205 = ColorKt.Color(4283453270L);
    public static final long swatch206 = ColorKt.Color(4278190080L);
    /**
     * swatch207 to swatch210 close the class with rising arguments. swatch207 equals swatch138,
     * and swatch208 equals swatch026, 061, 096 and 132.
     */
    public static final long swatch207 = ColorKt.Color(4280229669L);
    public static final long swatch208 = ColorKt.Color(4281348150L);
    public static final long swatch209 = ColorKt.Color(4282071873L);
    public static final long swatch210 = ColorKt.Color(4282861132L);
}
