#!/usr/bin/env python3
"""Writes the plain resources the code names (run by hand, the output is committed):
  res/values/colors.xml      R.color.x of the code + me/ktx/helper/R$color.java (colour from the name)
  res/drawable/*.xml         R.drawable.x of the code + me/ktx/helper/R$drawable.java (a <shape>, or a
                             <vector> for svg_*; one colour per name family)
  res/mipmap-xxhdpi/*.png    R.mipmap.x of the code (a tiny solid PNG, one colour per kind: the first two words)
  res/values/attrs.xml       the declare-styleables of the R$styleable.java tables (same attrs)
Names that another file of res/ already defines are skipped.
usage: gen-values.py [PROJECT_DIR]"""
import glob, os, re, struct, sys, zlib, hashlib

base = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "..", "..")
java = os.path.join(base, "src/main/java")
res = os.path.join(base, "src/main/res")
OURS = ("com.lanvetor.live.R", "me.ktx.helper.R")
GEN = {"colors.xml", "attrs.xml"}


def code_refs():
    """(type, name) of every R.type.name read through com.lanvetor.live.R or me.ktx.helper.R"""
    refs = set()
    for root, _, files in os.walk(java):
        for f in files:
            if not f.endswith((".kt", ".java")) or f.startswith("R$"):
                continue
            t = open(os.path.join(root, f), encoding="utf-8", errors="ignore").read()
            pkg = re.search(r"^package ([\w.]+)", t, re.M)
            r_pkg = (pkg.group(1) if pkg else "") + ".R"
            aliases = []
            for imp, alias in re.findall(r"^import ([\w.]+\.R)\b(?: as (\w+))?", t, re.M):
                if alias:
                    if imp in OURS:
                        aliases.append(alias)
                else:
                    r_pkg = imp
            if r_pkg in OURS:
                refs.update(re.findall(r"(?<![\w.])R\.(\w+)\.(\w+)", t))
            for a in aliases:
                refs.update(re.findall(r"(?<![\w.])" + a + r"\.(\w+)\.(\w+)", t))
            for o in OURS:
                refs.update(re.findall(r"(?<![\w])" + re.escape(o) + r"\.(\w+)\.(\w+)", t))
    return refs


def table(kind):
    names = []
    for f in glob.glob(os.path.join(java, "com/lanvetor/live", f"R${kind}.java")) + \
            glob.glob(os.path.join(java, "me/ktx/helper", f"R${kind}.java")):
        names += re.findall(r"static int (\w+) = ", open(f, encoding="utf-8").read())
    return names


def defined_elsewhere():
    d = set()
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        if os.path.basename(f) in GEN or os.path.basename(f) in ("public.xml", "ids.xml"):
            continue
        for tag, name in re.findall(r'<(\w+)\b[^>]*?name="([^"]+)"', open(f, encoding="utf-8").read()):
            d.add((tag, name))
    return d


def colour_of(name):
    m = re.search(r"(?:^|_)([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$", name)
    if m:
        return "#" + m.group(1).upper()
    known = {"white": "#FFFFFF", "black": "#000000", "touming": "#00000000", "transparent": "#00000000",
             "home_bg": "#F5F5F7", "badge_bg": "#FF4A4A", "badge_text": "#FFFFFF",
             "config_color_separator": "#E5E5E5", "default_dot_color": "#CCCCCC",
             "default_selected_dot_color": "#986DD8", "default_shadow_color": "#33000000",
             "default_shadowback_color": "#FFFFFF", "helperColorBlack": "#000000",
             "helperColorBlack80": "#CC000000", "helperColorBlackGray3": "#333333",
             "helperColorBlackGray6": "#666666", "helperColorWhite": "#FFFFFF"}
    return known.get(name)


def family_colour(name):
    """a distinct, stable colour for a name family (the name without its last word)"""
    h = hashlib.md5(name.encode()).digest()
    return h[0] // 2 + 64, h[1] // 2 + 64, h[2] // 2 + 64


def png(path, rgb, size=8):
    raw = b"".join(b"\x00" + bytes(rgb) * size for _ in range(size))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)) + \
        chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")
    open(path, "wb").write(data)


def drawable(name):
    r, g, b = family_colour(re.sub(r"_(un_select|select|male|female|wealth|char|gift|love|up|down|opened|closed|re2|re)\b.*", "", name))
    c = f"#{r:02X}{g:02X}{b:02X}"
    c2 = f"#{min(r + 60, 255):02X}{min(g + 60, 255):02X}{min(b + 60, 255):02X}"
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/gen-values.py -->\n'
    if name.startswith("svg_") or name.startswith("ic"):
        return head + ('<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
                       '    android:width="24dp" android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">\n'
                       f'    <path android:fillColor="{c}" android:pathData="M4,4h16v16h-16z"/>\n</vector>\n')
    shape = "oval" if "oval" in name else "rectangle"
    fill = (f'    <gradient android:startColor="{c}" android:endColor="{c2}" android:angle="0"/>\n'
            if "gradient" in name else f'    <solid android:color="{c}"/>\n')
    corners = '    <corners android:radius="8dp"/>\n' if shape == "rectangle" else ""
    return head + (f'<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="{shape}">\n'
                   f"{fill}{corners}</shape>\n")


ATTR_FORMATS = [
    (r"Drawable$|^star(Empty|Fill|Half)$|Background$", "reference"),
    (r"[Cc]olor", "color"),
    (r"^(expandActionFold|originalTextFold)$", "string"),
    (r"^(clickable|debug|dotsClickable)$|^(password_)?enable|Is|_is_|isRadius|showBorder|useTheme|ExcludePadding", "boolean"),
    (r"hideRadiusSide", "integer"),
    (r"(?i)ratio$|factor$|alpha|stiffness|stepSize|starStep|^progress$", "float"),
    (r"(?i)width$|height$|size$|margin$|radius|padding|inset|elevation|offset|spacing|threshold", "dimension"),
]


def attr_format(name):
    for pat, fmt in ATTR_FORMATS:
        if re.search(pat, name):
            return fmt
    return "integer"


def attrs_xml():
    """every attr first, in the order of the table's ids (aapt numbers attrs in declaration order,
    so each styleable's index constants come out as in the table), then the styleables"""
    order, styleables = {}, []
    for f in sorted(glob.glob(os.path.join(java, "com/lanvetor/live/R$styleable.java")) +
                    glob.glob(os.path.join(java, "me/ktx/helper/R$styleable.java"))):
        t = open(f, encoding="utf-8").read()
        idx = re.findall(r"static int (\w+) = (\d+);", t)
        arrays = dict(re.findall(r"(\w+) = (?:new int\[\] )?\{([^}]*)\}", t))
        for s in re.findall(r"static int\[\] (\w+)", t):
            ids = [int(v) for v in re.findall(r"\d+", arrays.get(s, ""))]
            attrs = []
            for n, i in sorted(((n, int(i)) for n, i in idx if n.startswith(s + "_")), key=lambda x: x[1]):
                a = n[len(s) + 1:]
                attrs.append(a)
                if not a.startswith("android_"):
                    order.setdefault(a, ids[i] if i < len(ids) else 1 << 40)
            styleables.append((s, attrs))
    for a in table("attr"):
        order.setdefault(a, 1 << 40)
    out = ['<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/gen-values.py from the R$attr/R$styleable.java tables -->\n<resources>\n']
    for a in sorted(order, key=lambda a: (order[a], a)):
        out.append(f'    <attr name="{a}" format="{attr_format(a)}"/>\n')
    for s, attrs in styleables:
        out.append(f'    <declare-styleable name="{s}">\n')
        for a in attrs:
            out.append(f'        <attr name="{"android:" + a[8:] if a.startswith("android_") else a}"/>\n')
        out.append("    </declare-styleable>\n")
    out.append("</resources>\n")
    return "".join(out)


def main():
    refs = code_refs()
    elsewhere = defined_elsewhere()
    names = lambda kind: sorted({n for t, n in refs if t == kind} | set(table(kind)))
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    colours = []
    for n in names("color"):
        if ("color", n) in elsewhere:
            continue
        c = colour_of(n)
        if c is None:
            print("no colour for", n, file=sys.stderr)
            c = "#888888"
        colours.append(f'    <color name="{n}">{c}</color>\n')
    with open(os.path.join(res, "values", "colors.xml"), "w") as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/gen-values.py -->\n<resources>\n')
        o.write("".join(colours) + "</resources>\n")
    os.makedirs(os.path.join(res, "drawable"), exist_ok=True)
    nd = 0
    for n in names("drawable"):
        if glob.glob(os.path.join(res, "drawable*", n + ".*")) and \
                not open(glob.glob(os.path.join(res, "drawable*", n + ".*"))[0], errors="ignore").read().find("gen-values.py") > 0:
            continue
        open(os.path.join(res, "drawable", n + ".xml"), "w").write(drawable(n))
        nd += 1
    mip = os.path.join(res, "mipmap-xxhdpi")
    os.makedirs(mip, exist_ok=True)
    nm = 0
    for n in sorted({n for t, n in refs if t == "mipmap"}):
        # an existing PNG may be a hand-made placeholder (a button's word): only missing ones are written
        if n == "ic_launcher" or glob.glob(os.path.join(res, "mipmap*", n + ".webp")) or os.path.exists(os.path.join(mip, n + ".png")):
            continue
        png(os.path.join(mip, n + ".png"), family_colour("_".join(n.split("_")[:2])))
        nm += 1
    with open(os.path.join(res, "values", "attrs.xml"), "w") as o:
        o.write(attrs_xml())
    print(f"{len(colours)} colours, {nd} drawables, {nm} mipmaps, attrs.xml")


main()
