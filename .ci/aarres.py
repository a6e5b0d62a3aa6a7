# Merges the resources of the AARs in target/aar into one folder that aapt reads after the app's own,
# as Android's build merges library resources: the first definition of a name wins, an attribute keeps one
# format, a styleable the union of its attributes. Prints the AARs' packages for aapt's --extra-packages.
import os, sys, shutil, zipfile, re
import xml.etree.ElementTree as ET

aars, out = sys.argv[1], sys.argv[2]
shutil.rmtree(out, ignore_errors=True)
values, packages, formats = {}, [], {}
for name in sorted(os.listdir(aars)):
	if not name.endswith('.aar'):
		continue
	with zipfile.ZipFile(os.path.join(aars, name)) as z:
		names = z.namelist()
		if 'R.txt' in names and z.read('R.txt').strip():
			packages.append(re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode())
		for n in names:
			parts = n.split('/')
			if parts[0] != 'res' or len(parts) != 3 or not parts[2]:
				continue
			if parts[1].startswith('values'):
				values.setdefault(parts[1], []).append(ET.fromstring(z.read(n)))
			elif not os.path.exists(os.path.join(out, n)):
				os.makedirs(os.path.join(out, parts[0], parts[1]), exist_ok=True)
				with open(os.path.join(out, n), 'wb') as f:
					f.write(z.read(n))
def merge(attr):
	# An attribute defined again keeps its first format and gains the enum or flag values it lacks.
	first = formats.get(attr.get('name'))
	if first is not None:
		first.extend(v for v in attr if v.get('name') not in [x.get('name') for x in first])

for folder, roots in values.items():
	merged, seen, styleables = ET.Element('resources'), set(), {}
	for root in roots:
		for e in root:
			if e.tag == 'declare-styleable':
				s = styleables.get(e.get('name'))
				if s is None:
					s = styleables[e.get('name')] = ET.SubElement(merged, e.tag, name=e.get('name'))
				for a in e:
					if a.tag == 'attr' and a.get('name') in [x.get('name') for x in s]:
						merge(a)
					elif a.tag == 'attr':
						if a.get('name') in formats or a.get('name').startswith('android:'):
							merge(a)
							a = ET.Element('attr', name=a.get('name'))
						elif a.get('format') or len(a):
							formats[a.get('name')] = a
						s.append(a)
				continue
			key = ('attr' if e.tag == 'attr' else e.get('type', e.tag), e.get('name'))
			if e.get('name') is None or key in seen or (e.tag == 'attr' and e.get('name') in formats):
				if e.tag == 'attr':
					merge(e)
				continue
			seen.add(key)
			if e.tag == 'attr':
				formats[e.get('name')] = e
			merged.append(e)
	os.makedirs(os.path.join(out, 'res', folder), exist_ok=True)
	ET.ElementTree(merged).write(os.path.join(out, 'res', folder, 'values.xml'), encoding='utf-8', xml_declaration=True)
print(':'.join(sorted(set(packages))))
