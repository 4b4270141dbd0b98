#!/usr/bin/env python3
"""Swaps the type ids 0x01 and 0x04 of package 0x7f in the aapt output, run by build/prep.sh after aapt.

aapt v1 always puts attrs at type 0x01, but app.lifecycle.StyleableAttrs holds attr ids 0x7f04XXXX.
res/values/public_uikit.xml pins those attrs at 0x7f01XXXX; this script moves them to 0x7f04XXXX and the
type aapt put at 0x04 to 0x01, in target/resources.ap_ (resources.arsc and every binary XML) and in every
R.java under target/generated-sources/r. Layout of the chunks: ResourceTypes.h of the Android framework.
Usage: pin-attrs.py <resources.ap_> <R source dir>
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x04  # the type ids to swap
REFERENCE_TYPES = {0x01, 0x02, 0x07, 0x08}  # Res_value reference, attribute, dynamic reference/attribute


def swap_id(res_id):
    """0x7f01xxxx <-> 0x7f04xxxx; other ids unchanged."""
    if res_id >> 24 == 0x7f and (res_id >> 16) & 0xff in (A, B):
        return (res_id & 0xff00ffff) | ((A + B - ((res_id >> 16) & 0xff)) << 16)
    return res_id


def swap_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap_id(struct.unpack_from('<I', buf, pos)[0]))


def swap_value(buf, pos):
    """Res_value at pos: uint16 size, uint8 res0, uint8 dataType, uint32 data."""
    if buf[pos + 3] in REFERENCE_TYPES:
        swap_u32(buf, pos + 4)


def chunks(buf, start, end):
    """(type, headerSize, offset, size) of each ResChunk_header from start to end."""
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield ctype, hsize, start, size
        start += size


def fix_package(buf, pkg, psize):
    phsize = struct.unpack_from('<H', buf, pkg + 2)[0]
    pkg_id, = struct.unpack_from('<I', buf, pkg + 8)
    if pkg_id != 0x7f:
        return
    # Type string pool: type id N is string N-1, so swap the offsets of strings A-1 and B-1.
    pool = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
    count, _, flags = struct.unpack_from('<III', buf, pool + 8)
    assert count >= B and not flags & 1, 'type strings: too few or sorted'
    offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
    a, b = struct.unpack_from('<I', buf, offsets + 4 * (A - 1))[0], struct.unpack_from('<I', buf, offsets + 4 * (B - 1))[0]
    struct.pack_into('<I', buf, offsets + 4 * (A - 1), b)
    struct.pack_into('<I', buf, offsets + 4 * (B - 1), a)
    for ctype, hsize, pos, size in chunks(buf, pkg + phsize, pkg + psize):
        if ctype in (0x0201, 0x0202):  # RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC: uint8 id after the header
            if buf[pos + 8] in (A, B):
                buf[pos + 8] = A + B - buf[pos + 8]
        if ctype != 0x0201:
            continue
        type_flags = buf[pos + 9]
        assert not type_flags & 0x03, 'sparse or 16-bit offset types are not handled'
        entry_count, entries_start = struct.unpack_from('<II', buf, pos + 12)
        for i in range(entry_count):
            off, = struct.unpack_from('<I', buf, pos + hsize + 4 * i)
            if off == 0xffffffff:  # NO_ENTRY
                continue
            entry = pos + entries_start + off
            esize, eflags = struct.unpack_from('<HH', buf, entry)
            if eflags & 0x0001:  # FLAG_COMPLEX: ResTable_map_entry (parent, count) then ResTable_map items
                swap_u32(buf, entry + 8)
                map_count, = struct.unpack_from('<I', buf, entry + 12)
                for m in range(entry + esize, entry + esize + 12 * map_count, 12):
                    swap_u32(buf, m)  # ResTable_map.name.ident
                    swap_value(buf, m + 4)
            else:
                swap_value(buf, entry + esize)


def fix_arsc(data):
    buf = bytearray(data)
    hsize, = struct.unpack_from('<H', buf, 2)
    for ctype, _, pos, size in chunks(buf, hsize, len(buf)):
        if ctype == 0x0200:  # RES_TABLE_PACKAGE
            fix_package(buf, pos, size)
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    for ctype, hsize, pos, size in chunks(buf, 8, len(buf)):
        if ctype == 0x0180:  # RES_XML_RESOURCE_MAP: uint32 ids
            for p in range(pos + hsize, pos + size, 4):
                swap_u32(buf, p)
        elif ctype == 0x0102:  # RES_XML_START_ELEMENT: ResXMLTree_attrExt, then the attributes
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)  # ResXMLTree_attribute.typedValue
        elif ctype == 0x0104:  # RES_XML_CDATA: uint32 data, Res_value typedData
            swap_value(buf, pos + hsize + 4)
    return bytes(buf)


def fix_apk(path):
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    tmp = path + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as z:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif data[:4] == b'\x03\x00\x08\x00':  # RES_XML_TYPE chunk with an 8-byte header
                data = fix_xml(data)
            z.writestr(info, data)  # keeps each entry's name, order and compression (arsc stays stored)
    os.replace(tmp, path)


def fix_r(root):
    """Swaps the prefixes of the ids in every R.java; styleable arrays must stay sorted by id."""
    for folder, _, files in os.walk(root):
        for name in files:
            if name != 'R.java':
                continue
            path = os.path.join(folder, name)
            with open(path) as f:
                text = f.read()
            text = re.sub(r'0x7f0([14])([0-9a-fA-F]{4})\b', lambda m: '0x7f0%d%s' % (A + B - int(m.group(1)), m.group(2)), text)
            for array in re.findall(r'int\[\]\s+\w+\s*=\s*\{([^}]*)\}', text):
                ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array)]
                assert ids == sorted(ids), '%s: a styleable array is no longer sorted by id' % path
            with open(path, 'w') as f:
                f.write(text)


if __name__ == '__main__':
    fix_apk(sys.argv[1])
    fix_r(sys.argv[2])
