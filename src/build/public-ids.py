#!/usr/bin/env python3
"""Writes res/values/public.xml and res/values/ids.xml from the first commit's id tables
(com/lanvetor/live/R$*.java, me/ktx/helper/R$*.java, androidx/compose/ui/graphics/R.java), so
that aapt gives every resource the number the code was built with.
usage: public-ids.py JAVA_ROOT RES_DIR
Every id of the tables is defined in ids.xml; any other resource is pinned once res/ defines it."""
import os, re, sys, glob

java, res = sys.argv[1:3]
tables = glob.glob(os.path.join(java, "com/lanvetor/live/R$*.java")) + \
    glob.glob(os.path.join(java, "me/ktx/helper/R$*.java")) + \
    [os.path.join(java, "androidx/compose/ui/graphics/R.java")]
pinned = {}
for f in tables:
    text = open(f, encoding="utf-8").read()
    m = re.search(r"R\$(\w+)\.java$", f)
    for block_type, body in ([(m.group(1), text)] if m else
                             re.findall(r"class (\w+) \{(.*?)\n  \}", text, re.S)):
        if block_type == "styleable":
            continue
        for name, value in re.findall(r"static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);", body):
            pinned[(block_type, name)] = int(value, 0)

# what res/ defines (values entries and files), besides the generated files
defined = set()
names = {}  # aapt names: the R field a_b may stand for the style a.b
for d in glob.glob(os.path.join(res, "*")):
    kind = os.path.basename(d).split("-")[0]
    for f in glob.glob(os.path.join(d, "*")):
        base = os.path.basename(f)
        if kind == "values":
            if base in ("public.xml", "ids.xml"):
                continue
            t = open(f, encoding="utf-8").read()
            for tag, name in re.findall(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|drawable)\b[^>]*?name="([^"]+)"', t):
                tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                defined.add((tag, name.replace(".", "_")))
                if tag == "style":
                    names[("style", name.replace(".", "_"))] = name
            for tag, name in re.findall(r'<item\b[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', t) + \
                    [(b, a) for a, b in re.findall(r'<item\b[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', t)]:
                defined.add((tag, name))
            for name in re.findall(r'<declare-styleable\b.*?</declare-styleable>', t, re.S):
                for a in re.findall(r'<attr name="([^":]+)"', name):
                    defined.add(("attr", a))
        else:
            defined.add((kind, base.split(".")[0]))

ids = sorted(n for (t, n) in pinned if t == "id")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
with open(os.path.join(res, "values", "ids.xml"), "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/public-ids.py -->\n<resources>\n')
    for n in ids:
        out.write(f'    <item type="id" name="{n}"/>\n')
    out.write("</resources>\n")
with open(os.path.join(res, "values", "public.xml"), "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/public-ids.py -->\n<resources>\n')
    for (t, n), v in sorted(pinned.items(), key=lambda kv: kv[1]):
        # aapt 1 needs attr as the first type (0x7f01): the table's attr (0x7f04) and anim (0x7f01)
        # numbers can't be kept; code reads them only through the generated R
        if t in ("attr", "anim"):
            continue
        if t == "id" or (t, n) in defined:
            out.write(f'    <public type="{t}" name="{names.get((t, n), n)}" id="0x{v:08x}"/>\n')
    out.write("</resources>\n")
